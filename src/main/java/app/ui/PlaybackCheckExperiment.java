/*
 * Experiment check delegating to FeatureFlag24.isEnabled(), under the base flag.
 */
package app.ui;

public final class PlaybackCheckExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return FeatureFlag24.isEnabled();
    }
}
