/*
 * Passes when FeatureFlags127 reports realtime read on, after dereferencing its singleton
 * instance.
 */
package app.ui;

public final class RealtimeReadExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        FeatureFlags127.INSTANCE.getClass();
        return FeatureFlags127.isRealtimeReadOn();
    }
}
