/*
 * Gates memory-optimization behavior on EcMemoryOptSettingsModel values, which
 * MemoryOptSettingsProvider loads lazily, with settingsModel as the default when no settings are
 * found.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.memory.EcMemoryOptSettingsModel;

public final class FeatureFlags54 {
    public static final EcMemoryOptSettingsModel settingsModel = new EcMemoryOptSettingsModel();
    public static final LazyValue lazySettingsModel = LazyFactory2.lazy(new MemoryOptSettingsProvider());

    public static boolean isEnabled() {
        if (((EcMemoryOptSettingsModel) lazySettingsModel.getValue()).getEnable()) {
            return true;
        }
        return false;
    }

    /**
     * Image sizing counts as enabled only when the master flag and its own flag are both true.
     */
    public static boolean isImageSizeEnabled() {
        if (isEnabled() && ((EcMemoryOptSettingsModel) lazySettingsModel.getValue()).getEnableImageSize()) {
            return true;
        }
        return false;
    }
}
