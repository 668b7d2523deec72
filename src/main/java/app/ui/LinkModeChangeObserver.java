/*
 * Turns mode-setting changes into flip notifications, where enabled means the mode equals 2. It
 * ignores the data it receives and rereads LiveInteractSettings. Only on a flip does it tell each
 * PerformanceStateListener still reachable through the service's references.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.InteractService;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class LinkModeChangeObserver implements DialogHost2 {
    public final InteractService interactService;
    public boolean lastEnabled;

    public LinkModeChangeObserver(InteractService interactService) {
        this.interactService = interactService;
        Integer value = LiveInteractSettings.get().mode;
        // Seeded from the current setting, so the first onChanged reports only a real change.
        lastEnabled = value != null && value == 2;
    }

    @Override
    public void onChanged(Object data) {
        Integer value = LiveInteractSettings.get().mode;
        boolean enabled = value != null && value == 2;
        if (enabled != lastEnabled) {
            InteractService service = interactService;
            Iterator<?> iterator = ((ArrayList<?>) service.performanceListenerRefs).iterator();
            while (iterator.hasNext()) {
                // Cleared references yield null and are skipped.
                PerformanceStateListener listener = (PerformanceStateListener) ((Reference<?>) iterator.next()).get();
                if (listener != null) {
                    listener.onStateChanged(enabled);
                }
            }
            // Updated after notifying: if a listener throws, the old value stays and the next
            // change notifies again.
            lastEnabled = enabled;
        }
    }
}
