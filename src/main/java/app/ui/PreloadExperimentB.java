/*
 * Experiment check using CacheEnabledChecker's cached feature state, under the base flag.
 */
package app.ui;

public final class PreloadExperimentB extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return CacheEnabledChecker.isFeatureEnabledCached();
    }
}
