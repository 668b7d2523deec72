/*
 * True only if getIntValue returns exactly 1 for header_simplify_advanced_style; 0, 2 or any other
 * value give false.
 */
package app.ui;

public final class HeaderSimplifyAdvancedStyle {
    public static final boolean headerSimplifyAdvancedStyle;

    static {
        headerSimplifyAdvancedStyle =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "header_simplify_advanced_style", true) == 1;
    }
}
