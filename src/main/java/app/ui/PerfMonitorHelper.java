/*
 * Adapts PerfMonitorCallback to the app's monitoring services. Each call fetches
 * PerfMonitorService from ServiceManager at call time rather than caching it. The share-time
 * report goes to the internal share API's time recorder. Share-panel FPS start and stop use the
 * same share_panel key as BottomSheetOnShowListener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService;

import kotlin.jvm.functions.Function0;

public final class PerfMonitorHelper implements PerfMonitorCallback {
    @Override
    public void reportShareTime() {
        // Stores wall-clock milliseconds, so the recorded value follows changes to the system
        // clock.
        InternalShareApiHolder2.getApi().getShareTimeRecorder().setLastShareTime(System.currentTimeMillis());
    }
    @Override
    public void startFpsMonitor(Function0 start, Function0 end) {
        ((PerfMonitorService) ServiceManager.get().getService(PerfMonitorService.class)).setFpsListeners(start, end);
    }
    @Override
    public void startRecyclerFps(String type, RecyclerView recycler, Function0 start, Function0 end) {
        ((PerfMonitorService) ServiceManager.get().getService(PerfMonitorService.class)).monitorScrollFps(type, ScrollContainerType.RECYCLER_VIEW, recycler, start, end);
    }
    @Override
    public void stopShareFps() {
        ((PerfMonitorService) ServiceManager.get().getService(PerfMonitorService.class)).stopFpsMonitor("share_panel");
    }
    @Override
    public void startShareFps() {
        ((PerfMonitorService) ServiceManager.get().getService(PerfMonitorService.class)).startFpsMonitor("share_panel");
    }
}
