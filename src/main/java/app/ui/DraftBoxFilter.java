/*
 * True only when the integer draft_box_support_filter equals 1; the default 0 yields false.
 */
package app.ui;

public final class DraftBoxFilter {
    public static final boolean isDraftBoxFilterSupported() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "draft_box_support_filter", true) == 1;
    }
}
