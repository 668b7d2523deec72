/*
 * Holds enable_duet_loudness_compensation as a boolean fixed at class initialization.
 */
package app.ui;

public final class DuetLoudnessCompensation {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_duet_loudness_compensation", true, false);
}
