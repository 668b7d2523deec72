/*
 * Returns the raw integer setting for cancelling duet and stitch, read fresh on every call.
 */
package app.ui;

public final class AllowCancelDuetStitchFlag {
    public static final int getAllowCancelDuetAndStitchValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "allow_cancel_duet_and_stitch",
                true
        );
    }
}
