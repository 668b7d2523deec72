/*
 * Reports the collapsed caption tooltip debugging setting as true for any nonzero integer the
 * provider returns.
 */
package app.ui;

public final class CollapsedCaptionTooltipFlag {
    public static final boolean isCollapsedCaptionTooltipDebugging() {
        int value = SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "collapsed_caption_tooltip_debugging",
                true
        );
        return value != 0;
    }
}
