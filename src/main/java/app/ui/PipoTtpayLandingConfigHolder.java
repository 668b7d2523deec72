/*
 * Returns the small-screen landing Lottie config that SettingsManager's LJIIIIZZ gives for the key
 * pipo_ttpay_landing_lottie_small_screen_config. A shared default is passed in and also used as
 * the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pipo.stellar.base.ab.PipoTtpayLandingLottieSmallScreenConfigModel;

public final class PipoTtpayLandingConfigHolder {
    /**
     * The fallback is built with all three constructor arguments set to null.
     */
    public static final PipoTtpayLandingLottieSmallScreenConfigModel defaultConfig = new PipoTtpayLandingLottieSmallScreenConfigModel(
            null, null, null);

    public static final PipoTtpayLandingLottieSmallScreenConfigModel getLandingLottieConfig() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<PipoTtpayLandingLottieSmallScreenConfigModel> clazz = PipoTtpayLandingLottieSmallScreenConfigModel.class;
        PipoTtpayLandingLottieSmallScreenConfigModel fallback = defaultConfig;
        PipoTtpayLandingLottieSmallScreenConfigModel config = (PipoTtpayLandingLottieSmallScreenConfigModel) manager.LJIIIIZZ(
                "pipo_ttpay_landing_lottie_small_screen_config", clazz, fallback);
        // A null lookup result returns defaultConfig, so this method never returns null.
        if (config != null) {
            return config;
        }
        return fallback;
    }
}
