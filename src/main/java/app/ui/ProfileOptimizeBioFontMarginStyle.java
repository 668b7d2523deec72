/*
 * Set true only when getIntValue yields 1 for profile_optimize_bio_font_margin_style; any other
 * int, including 0, gives false.
 */
package app.ui;

public final class ProfileOptimizeBioFontMarginStyle {
    public static final boolean profileOptimizeBioFontMarginStyle;

    static {
        profileOptimizeBioFontMarginStyle =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "profile_optimize_bio_font_margin_style", true) == 1;
    }
}
