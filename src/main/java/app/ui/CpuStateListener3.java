/*
 * Reacts to CPU state changes. It logs the old and new state under the GeckoNG tag, and when
 * IdleUpdateRegistry has pending updates and the new snapshot counts as low CPU, it logs that and
 * sets the registry's low state to 1.
 */
package app.ui;

public final class CpuStateListener3 implements CpuStateObserver {
    public CpuStateListener3() {
        super();
    }

    @Override
    public final void onStateChanged(Object origin, Object current) {
        MonitorSample originState = (MonitorSample) origin;
        CpuSnapshot2 currentState = (CpuSnapshot2) current;
        GeckoLogger.log("GeckoNG", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("cpu origin state ").append(originState.getState()).append(", current state ").append(currentState.describe())));
        // The pending-updates check comes first, so the low-CPU test only runs when some update is
        // waiting.
        if (!IdleUpdateRegistry.pendingUpdates.isEmpty() && IdleUpdateRegistry.isCpuLowState(currentState)) {
            GeckoLogger.log("GeckoNG", "cpu low state");
            IdleUpdateRegistry.setLowState(1);
        }
    }
}
