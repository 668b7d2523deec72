/*
 * True for any nonzero ec_comment_multi_anchor_style int, including 2 or negatives; only 0 gives
 * false.
 */
package app.ui;

public final class EcCommentMultiAnchorFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ec_comment_multi_anchor_style", true) != 0;
    }
}
