/*
 * Passes only while LandscapeFirstRefreshSync is disabled, so enabling that flag turns this gate
 * off.
 */
package app.ui;

public final class InvertedFlagExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        boolean flag = LandscapeFirstRefreshSync.enabled;
        return !LandscapeFirstRefreshSync.enabled;
    }
}
