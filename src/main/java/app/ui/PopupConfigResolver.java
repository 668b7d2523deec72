/*
 * Returns the popup instance at the config's current index. It returns null when the list is null
 * or empty, or when the index is at or past its end. Reads go through ListProtector.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

import java.util.List;

public final class PopupConfigResolver {

    public static PopupInstanceConfig getCurrentPopupInstance(
            UnifiedAuthPopupConfig popupConfig
    ) {
        List<PopupInstanceConfig> instances = popupConfig.getPopupInstances();
        // Example: with three instances, index 3 returns null and index 2 returns the last
        // instance.
        boolean condition = instances != null && !instances.isEmpty() && popupConfig.getCurrentIndex() < instances.size();
        return condition ? ListProtector.get(instances, popupConfig.getCurrentIndex()) : null;
    }
}
