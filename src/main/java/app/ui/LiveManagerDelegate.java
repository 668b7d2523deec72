/*
 * Forwards each listener registration and removal unchanged to the start-live manager reached
 * through Live.getService(). It holds no state of its own, and each method makes exactly one call.
 */
package app.ui;

import com.bytedance.android.livesdk.internal.Live;

public final class LiveManagerDelegate implements LiveOperationCallbacks {

    @Override
    public final void addStartListener(StateHandler stateListener) {
        // The manager is looked up on every call rather than cached, so each call reaches whatever
        // manager the service returns at that moment.
        Live.getService().startLiveManager().addStartListener(stateListener);
    }
    @Override
    public final void addPlayerHandler(PlayerHandler listener) {
        Live.getService().startLiveManager().addPlayerHandler(listener);
    }
    @Override
    public final void removePlayerHandler(PlayerHandler listener) {
        Live.getService().startLiveManager().removePlayerHandler(listener);
    }
    @Override
    public final void addPlayerListener(PageHandler listener) {
        Live.getService().startLiveManager().addPlayerListener(listener);
    }
    @Override
    public final void removeStartListener(StateHandler listener) {
        Live.getService().startLiveManager().removeStartListener(listener);
    }
    @Override
    public final void removePlayerListener(PageHandler listener) {
        Live.getService().startLiveManager().removePlayerListener(listener);
    }

}
