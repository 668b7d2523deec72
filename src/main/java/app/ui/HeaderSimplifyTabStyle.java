/*
 * True only when getIntValue returns exactly 1 for header_simplify_tab_style, read once.
 */
package app.ui;

public final class HeaderSimplifyTabStyle {
    public static final boolean headerSimplifyTabStyle;

    static {
        headerSimplifyTabStyle =
                ExperimentManager.getInstance().getIntValue(31744, 0, "header_simplify_tab_style", true) == 1;
    }
}
