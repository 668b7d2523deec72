/*
 * Reads the deeplink_bcm_config setting as a DeeplinkBcmConfigModel and falls back to a shared
 * default when the lookup yields null or throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.DeeplinkBcmConfigModel;

public final class DeeplinkBcmConfigProvider {

    /**
     * One shared fallback instance, so every caller that falls back gets this same object.
     */
    public static final DeeplinkBcmConfigModel DEFAULT_CONFIG = new DeeplinkBcmConfigModel(null, null, 3, null);

    public static final DeeplinkBcmConfigModel getDeeplinkBcmConfig() {
        DeeplinkBcmConfigModel deeplinkBcmConfigModel;
        try {
            deeplinkBcmConfigModel = (DeeplinkBcmConfigModel) SettingsManager.getInstance().getValue("deeplink_bcm_config", DeeplinkBcmConfigModel.class, DEFAULT_CONFIG);
            if (deeplinkBcmConfigModel == null) {
                deeplinkBcmConfigModel = DEFAULT_CONFIG;
            }
        } catch (Exception unused) {
            // Any Exception here, including a failed cast, yields the default, so the method never
            // returns null.
            deeplinkBcmConfigModel = DEFAULT_CONFIG;
        }
        return deeplinkBcmConfigModel;
    }
}
