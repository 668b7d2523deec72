/*
 * A thin static front to the live outer service, which is fetched from ServiceManager on every
 * call, plus per-instance maps that pair listener objects with handlers registered on the
 * start-live manager. The static methods query or drive the live service bridge, and startLive
 * wraps its result callback in a LiveEventBinder. Each remove method looks up the handler stored
 * for a listener, drops the map entry and unregisters that handler; a listener with no entry is
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.HashMap;
import java.util.Map;

public final class LiveManagerHelper implements LiveMarker3 {
    /**
     * Keyed by listener object; the value is the handler registered with the start-live manager
     * for it, and it is needed again to unregister.
     */
    public final Map<StartLiveCallback, PageHandler> pageListeners;
    public final Map<CaptureStartedCallback, StateHandler> stateHandlers;
    public final Map<LiveStopCallback, PlayerHandler> playerHandlers;

    public static final boolean isLiveActive() {
        ServiceManager instance = ServiceManager.get();
        return instance.getService(ILiveOuterService.class).getLiveServiceBridge().isLiveActive();
    }

    public static final void pauseLive(boolean enabled) {
        ServiceManager instance = ServiceManager.get();
        instance.getService(ILiveOuterService.class).getLiveServiceBridge().release();
    }

    public static final void resetLive() {
        ServiceManager instance = ServiceManager.get();
        instance.getService(ILiveOuterService.class).getLiveServiceBridge().resetLive();
    }

    /**
     * params and enabled pass straight through; liveStartResult reaches the bridge only inside the
     * LiveEventBinder wrapper.
     */
    public static final void startLive(String params, boolean enabled, LiveStartResult liveStartResult) {
        ServiceManager instance = ServiceManager.get();
        instance.getService(ILiveOuterService.class).getLiveServiceBridge().startLiveWithCallback(params, enabled, new LiveEventBinder(liveStartResult));
    }

    public final void removePageListener(ReuseCameraLiveStartListener listener) {
        // The lookup comes first, so a listener with no stored handler causes no service call at
        // all.
        PageHandler pageHandler = this.pageListeners.get(listener);
        if (pageHandler != null) {
            // The entry is removed before unregistering, so a second call for the same listener
            // finds null and does nothing.
            this.pageListeners.remove(listener);
            ServiceManager instance = ServiceManager.get();
            instance.getService(ILiveOuterService.class).startLiveManager().removePageHandler(pageHandler);
        }
    }

    public final void removePlayerListener(LiveReuseCameraListener listener) {
        PlayerHandler playerHandler = this.playerHandlers.get(listener);
        if (playerHandler != null) {
            this.playerHandlers.remove(listener);
            ServiceManager instance = ServiceManager.get();
            instance.getService(ILiveOuterService.class).startLiveManager().removePlayerHandler(playerHandler);
        }
    }

    public final void removeStateListener(CaptureStartedListener listener) {
        StateHandler stateHandler = this.stateHandlers.get(listener);
        if (stateHandler != null) {
            this.stateHandlers.remove(listener);
            ServiceManager instance = ServiceManager.get();
            instance.getService(ILiveOuterService.class).startLiveManager().removeStateHandler(stateHandler);
        }
    }

    public LiveManagerHelper() {
        new HashMap();
        this.pageListeners = new HashMap<>();
        this.stateHandlers = new HashMap<>();
        this.playerHandlers = new HashMap<>();
    }

    /**
     * Fetched from the live service on each call; this class keeps no reference to the panel.
     */
    public static final RecordingOperationPanelApi getLiveOperationPanel() {
        ServiceManager instance = ServiceManager.get();
        return instance.getService(ILiveOuterService.class).getRecordingOperationPanel();
    }
}
