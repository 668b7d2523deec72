/*
 * Holds the boolean setting load_more_by_vc_strategy, read once in the field initializer.
 */
package app.ui;

public final class LoadMoreByVcStrategyFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "load_more_by_vc_strategy", true, false);
}
