/*
 * True only when the remote int setting detail_page_style_adjustment equals 1. It defaults to 0,
 * meaning off.
 */
package app.ui;

public final class DetailPageStyleFlag {
    public static final boolean isDetailPageStyleAdjusted() {
        return SettingsProvider.getPrimaryProvider().getIntConfig(31744, 0, "detail_page_style_adjustment", true) == 1;
    }
}
