/*
 * Supplies a string map built from the hydrogen_setting entry, merging its actionMap into a lazily
 * created map kept for the provider's lifetime.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.compliance.common.hydrogen.HydrogenSettings;

import java.util.HashMap;
import java.util.Map;

public final class HydrogenConfigProvider implements HydrogenConfigSource {
    public final LazyValue cachedConfig = LazyFactory2.createValue(new HydrogenConfigMapInitializer());

    @Override
    public final Map<String, String> getConfig() {
        HydrogenSettings.HydrogenSettingModel settingModel = (HydrogenSettings.HydrogenSettingModel) SettingsManager.getInstance().getValue("hydrogen_setting", HydrogenSettings.HydrogenSettingModel.class, HydrogenSettings.DEFAULT_VALUE);
        // A null from settings falls back to the default model.
        if (settingModel == null) {
            settingModel = HydrogenSettings.DEFAULT_VALUE;
        }
        HashMap<String, String> hashMap = settingModel.actionMap;
        // Merging on every call overwrites matching keys with the latest values; this method never
        // removes keys already in the cached map.
        if (hashMap != null) {
            ((HashMap) this.cachedConfig.getValue()).putAll(hashMap);
        }
        return (HashMap) this.cachedConfig.getValue();
    }
}
