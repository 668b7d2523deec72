/*
 * Reports the disclaimer style experiment as on only when FeatureGate7 is enabled and the
 * configured integer for this class reads exactly 1. Any other value, or a closed gate, gives
 * false.
 */
package app.ui;

@ExperimentKey("tako_change_tns_disclaimer_style")
public final class DisclaimerStyleExperiment {
    public static final DisclaimerStyleExperiment INSTANCE = new DisclaimerStyleExperiment();

    public static boolean isEnabled() {
        boolean z = false;
        if (FeatureGate7.isEnabled()) {
            TakoConfigReader takoConfigReader = TakoConfigReader.instance;
            takoConfigReader.getClass();
            // The config value is read only after the gate passes, so a closed gate never touches
            // the config.
            if (TakoConfigReader.getIntValue(0, DisclaimerStyleExperiment.class) == 1) {
                z = true;
            }
        }
        return z;
    }
}
