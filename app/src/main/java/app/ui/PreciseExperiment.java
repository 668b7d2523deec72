/*
 * Holds two static experiment switches that are set once, when the class loads: isEnabled is fixed
 * to true, while isTestEnabled is read from the primary settings provider under the
 * nearby_precise_experiment_test key.
 */
package app.ui;

public final class PreciseExperiment {
    public static final PreciseExperiment INSTANCE = new PreciseExperiment();
    public static final boolean isEnabled;
    public static final boolean isTestEnabled;

    static {
        isEnabled = true;
        isTestEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "nearby_precise_experiment_test", true, false);
    }
}
