/*
 * Holds the boolean setting mock_disable_au_u16_comment_ban, read once when the class initializes
 * and fixed afterward.
 */
package app.ui;

public final class MockDisableAuU16CommentBanFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "mock_disable_au_u16_comment_ban", true, false);
    }
}
