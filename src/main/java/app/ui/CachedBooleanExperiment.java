/*
 * Experiment check returning the lazily held FeedAutoRefreshHolder boolean, under the base flag.
 */
package app.ui;

public final class CachedBooleanExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return (Boolean) FeedAutoRefreshHolder.value.getValue();
    }
}
