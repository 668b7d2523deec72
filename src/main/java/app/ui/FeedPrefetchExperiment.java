/*
 * Experiment check delegating to PrefetchConfig.isEnabled(), under the base flag.
 */
package app.ui;

public final class FeedPrefetchExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return PrefetchConfig.isEnabled();
    }
}
