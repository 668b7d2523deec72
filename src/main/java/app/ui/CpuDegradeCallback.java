package app.ui;

import java.util.Map;

public final class CpuDegradeCallback implements CpuStateObserver {
    @Override
    public final void onCpuChanged(Object obj, Object obj2) {
        MonitorSample monitorSample = (MonitorSample) obj2;
        boolean z = PreloadDispatchManager.paused;
        // Any state other than Low reports code 1 and cancels everything; the Low state pauses,
        // clears the paused flag and resumes each holder.
        if (monitorSample.state != PressureLevel.Low) {
            PreloadDispatchManager.onNetworkChanged(1);
            PreloadDispatchManager.cancelAll();
            return;
        }
        PreloadDispatchManager.pauseAll();
        PreloadDispatchManager.paused = false;
        Map<String, PreloadResourceHolder> map = PreloadDispatchManager.holders;
        // Iteration holds the map's own lock.
        synchronized (map) {
            for (Map.Entry<String, PreloadResourceHolder> entry : map.entrySet()) {
                entry.getValue().resume();
            }
        }
    }
}
