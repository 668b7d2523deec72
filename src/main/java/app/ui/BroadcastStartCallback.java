/*
 * Start action that, when fired, stops the given fragment's broadcast and then runs its live-stop
 * handling, in that order.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;

public final class BroadcastStartCallback implements BroadcastStartAction {
    public final LiveBroadcastFragment fragment;

    public BroadcastStartCallback(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartLive() {
        fragment.stopBroadcast(true);
        fragment.onLiveStop();
    }
}
