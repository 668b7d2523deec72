/*
 * Captures enable_iab_title_bar_scroll from getBooleanValue once, in a static final field fixed at
 * class load.
 */
package app.ui;

public final class EnableIabTitleBarScroll {
    public static final boolean enableIabTitleBarScroll;

    static {
        enableIabTitleBarScroll =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "enable_iab_title_bar_scroll", true, false);
    }
}
