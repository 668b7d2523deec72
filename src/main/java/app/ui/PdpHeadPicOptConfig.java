/*
 * Enables the head picture option when the "ec_pdp_head_pic_android_opt" setting is at least 1;
 * zero or a negative value disables it.
 */
package app.ui;

public final class PdpHeadPicOptConfig {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isHeadPicOptEnabled() {
        return PricePredictManager4.projectRuleBefore().getIntValue(31744, 0, "ec_pdp_head_pic_android_opt", true) >= 1;
    }
}
