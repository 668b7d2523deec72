/*
 * Looks up the mall landing deeplink fallback model from settings by key and returns a static
 * default whenever the result is null or the lookup throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ug.popup.libra.EcUgMallLandingDeeplinkFallbackModel;

public final class EcUgMallLandingDeeplinkFallbackProvider {
    public static final EcUgMallLandingDeeplinkFallbackModel defaultModel = new EcUgMallLandingDeeplinkFallbackModel(false, 0);

    public static EcUgMallLandingDeeplinkFallbackModel getFallbackModel() {
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            EcUgMallLandingDeeplinkFallbackModel ecUgMallLandingDeeplinkFallbackModel = (EcUgMallLandingDeeplinkFallbackModel) settingsManager.getValue("ec_ug_mall_landing_deeplink_fallback", EcUgMallLandingDeeplinkFallbackModel.class, defaultModel);
            return ecUgMallLandingDeeplinkFallbackModel != null ? ecUgMallLandingDeeplinkFallbackModel : defaultModel;
        } catch (Throwable unused) {
            return defaultModel;
        }
    }
}
