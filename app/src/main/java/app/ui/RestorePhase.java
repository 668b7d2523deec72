/*
 * Maps the integer setting creative_restore_work_phase_two, which defaults to 0, onto two phase
 * checks.
 */
package app.ui;

public final class RestorePhase {
    public static final int DEFAULT_PHASE = 0;

    public static final boolean isLegacyPhase() {
        // Any value below 3 counts as legacy, including the default 0.
        return SettingsManager2.getPrimaryProvider().getInt(31744, DEFAULT_PHASE, "creative_restore_work_phase_two", true) < 3;
    }

    public static final boolean isPhaseTwoEnabled() {
        // True only for 1 or 2. With 2 both checks hold, and with the default 0 only the legacy
        // check does.
        return SettingsManager2.getPrimaryProvider().getInt(31744, DEFAULT_PHASE, "creative_restore_work_phase_two", true) == 1
                || SettingsManager2.getPrimaryProvider().getInt(31744, DEFAULT_PHASE, "creative_restore_work_phase_two", true) == 2;
    }

}
