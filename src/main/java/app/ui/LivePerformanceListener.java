/*
 * Maps a boolean state change onto the performance service's monitor: true resumes it and false
 * pauses it.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;

public final class LivePerformanceListener implements BooleanStateObserver {
    public final LiveRoomFragment fragment;

    public LivePerformanceListener(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void onStateChanged(boolean active) {
        // getClass() throws NullPointerException if no fragment was passed in.
        this.fragment.getClass();

        PerformanceMonitor2 monitor = ServiceLocator26.get(IPerformanceService.class).getConfig();
        // A null config means there is no monitor, so the state change is dropped.
        if (monitor != null) {
            if (active) {
                monitor.resume();
            } else {
                monitor.pause();
            }
        }
    }
}
