/*
 * True only when the draft_box_post_mock_local int equals 1, so 0, 2 or negatives give false.
 */
package app.ui;

public final class DraftBoxPostMockFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "draft_box_post_mock_local", true) == 1;
    }
}
