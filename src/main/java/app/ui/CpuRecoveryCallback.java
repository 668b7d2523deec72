/*
 * On each CPU sample, a Low state calls PreloadDispatchManager.onNetworkChanged with code 2, and
 * any other state pauses all preloads.
 */
package app.ui;

public final class CpuRecoveryCallback implements IdleTask {
    @Override
    public final void onCpuChanged(Object obj, Object obj2) {
        MonitorSample monitorSample = (MonitorSample) obj2;
        boolean z = PreloadDispatchManager.paused;
        if (monitorSample.state == PressureLevel.Low) {
            PreloadDispatchManager.onNetworkChanged(2);
        } else {
            PreloadDispatchManager.pauseAll();
        }
    }
}
