/*
 * Reads tt_friends_v3_enable_rec_order on every call, with no Lazy, and reports whether it equals
 * 1.
 */
package app.ui;

public final class ComplianceExperimentGate {

    public static boolean isRecOrderEnabled() {
        return SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "tt_friends_v3_enable_rec_order", true) == 1;
    }
}
