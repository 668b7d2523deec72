/*
 * Configures the metadata write and read allowlists through VEUtils on the first onCreate of any
 * subclass, and reports 9 as its only supported type. The static MetadataManager.isInitialized
 * flag guards the setup, so it runs once while that flag stays set.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.vesdk.VEUtils;

import java.util.Collections;
import java.util.List;

public abstract class BaseMetadataActivity extends BaseActivity implements PushTypeProvider {

    @Override
    public final List<Integer> getSupportedTypes() {
        // This method is final, so no subclass can change it, and callers cannot modify the
        // single-element list.
        return Collections.singletonList(9);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!MetadataManager.isInitialized) {
            // The flag is set before any setting is read, so later creations skip this block even
            // when both features are off.
            MetadataManager.isInitialized = true;
            if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_metadata_check", true, false) || SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_metadata_clean", true, false)) {
                String s = SettingsManager2.getPrimaryProvider().getString(31744, "metadata_allow_list", "", true);
                // A null or empty allowlist setting skips the write setup, even when check or
                // clean is enabled.
                if ((s == null ? "" : s).length() > 0) {
                    String allowList = SettingsManager2.getPrimaryProvider().getString(31744, "metadata_allow_list", "", true);
                    // The four fixed entries are joined and passed ahead of the remote allowlist,
                    // with WriteMetadataCallback.INSTANCE registered as the callback.
                    VEUtils.setVEMetadataWriteAllowlistConfig(SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_metadata_check", true, false), SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_metadata_clean", true, false), ListUtils17.joinToString(ListUtils16.asList(new String[]{"com.android.capture.fps,com.android.information:com.bytedance.info|interaction_stickers", "com.android.information:com.bytedance.info|interactive_branded_effect_infos", "com.android.information:com.bytedance.info|is_km_video", "aigc_info"}), ",", null, null, null, 62), allowList == null ? "" : allowList, WriteMetadataCallback.INSTANCE);
                }
            }
            if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_read_metadata_check", true, false) || SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_read_metadata_clean", true, false)) {
                if (MetadataManager.getReadMetadataAllowlist().length() > 0) {
                    // Unlike the write call, this passes "" where the fixed list went and
                    // MetadataManager's built-in list where the remote allowlist went.
                    VEUtils.setVEMetadataReadAllowlistConfig(SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_read_metadata_check", true, false), SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_read_metadata_clean", true, false), "", MetadataManager.getReadMetadataAllowlist(), ReadMetadataCallback.INSTANCE);
                }
            }
        }
    }
}
