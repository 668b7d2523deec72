/*
 * Holds the boolean for bottom_label_container_margin_fix; unlike most neighbours here, both
 * trailing flags passed are true.
 */
package app.ui;

public final class BottomLabelContainerMarginFix {
    public static final boolean bottomLabelContainerMarginFix;

    static {
        bottomLabelContainerMarginFix =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "bottom_label_container_margin_fix", true, true);
    }
}
