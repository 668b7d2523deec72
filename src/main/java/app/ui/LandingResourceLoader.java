/*
 * Looks up landing image and lottie lists in PipoTtpayExtraConfigProvider's config, keyed by the
 * current locale string plus "_round", and falls back to the "en_round" entry when the locale's
 * entry is missing or empty. Both methods run the same two-step lookup on different maps.
 */
package app.ui;

import java.util.List;

public final class LandingResourceLoader {
    public static List getLandingImages() {
        String locale = PipoServices.getLocaleService().getCurrentLocaleStr(
                PipoServices.getAppInfo().getApplicationContext()
        );
        List images = PipoTtpayExtraConfigProvider.getConfig().landingImg.get(
                Utils2.release(
                        Utils2.newBuilder().append(locale).append("_round")
                )
        );
        // Example: locale "de" reads "de_round"; if that is null or empty, the "en_round" list is
        // returned as is, which can itself be null.
        if (images != null && !images.isEmpty()) {
            return images;
        }
        return (List) PipoTtpayExtraConfigProvider.getConfig().landingImg.get(
                Utils2.release(
                        Utils2.newBuilder().append("en").append("_round")
                )
        );
    }

    public static List getLandingLottie() {
        String locale = PipoServices.getLocaleService().getCurrentLocaleStr(
                PipoServices.getAppInfo().getApplicationContext()
        );
        List lottie = PipoTtpayExtraConfigProvider.getConfig().landingLottie.get(
                Utils2.release(
                        Utils2.newBuilder().append(locale).append("_round")
                )
        );
        if (lottie != null && !lottie.isEmpty()) {
            return lottie;
        }
        return (List) PipoTtpayExtraConfigProvider.getConfig().landingLottie.get(
                Utils2.release(
                        Utils2.newBuilder().append("en").append("_round")
                )
        );
    }
}
