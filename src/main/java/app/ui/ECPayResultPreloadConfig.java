/*
 * Computes two flags once, in the static initialiser, from the integer setting
 * "ec_pay_result_container_preload" compared against EcPayPreloadMode ordinals. A change to the
 * setting after the class loads is not seen.
 */
package app.ui;

public final class ECPayResultPreloadConfig {

    public static final boolean ecPayResultPreloadEnabled;
    public static final boolean ecPayResultPrerenderEnabled;


    static {
        // Preload is on for any mode whose ordinal differs from the ordinal of DEFAULT. This
        // includes both prerender modes, so prerender being on implies preload is on.
        ecPayResultPreloadEnabled =
                SettingsManager2.getPrimaryProvider().getInt(
                        31744,
                        0,
                        "ec_pay_result_container_preload",
                        true
                ) != EcPayPreloadMode.DEFAULT.ordinal();

        // Prerender is on only for PRERENDER or PRERENDER_AND_STRATEGY. The setting is read a
        // second time only when the first comparison fails.
        ecPayResultPrerenderEnabled =
                SettingsManager2.getPrimaryProvider().getInt(
                        31744,
                        0,
                        "ec_pay_result_container_preload",
                        true
                ) == EcPayPreloadMode.PRERENDER.ordinal() ||
                        SettingsManager2.getPrimaryProvider().getInt(
                                31744,
                                0,
                                "ec_pay_result_container_preload",
                                true
                        ) == EcPayPreloadMode.PRERENDER_AND_STRATEGY.ordinal();
    }
}
