/*
 * True when the integer setting dislike_secondary_reason is positive, so 1 or 3 enable it while 0
 * or -1 don't.
 */
package app.ui;

public final class DislikeSecondaryReasonFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "dislike_secondary_reason", true) > 0;
    }
}
