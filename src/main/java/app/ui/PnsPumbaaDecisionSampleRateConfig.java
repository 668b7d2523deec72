/*
 * Keeps sampleRate fixed at zero and registers a settings default for the sample rate key.
 */
package app.ui;

public final class PnsPumbaaDecisionSampleRateConfig {
    public static final int sampleRate;

    static {
        sampleRate = 0;
        SettingsCache.registerDefault("", "pns_pumbaa_decision_custom_sample_rate");
    }
}
