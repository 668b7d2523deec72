/*
 * Callback for LiveBgBroadcastActivity in which only restoreState does work; the receiver,
 * visibility and pause hooks are empty. On restore it asks the live service for a broadcast-end
 * fragment built from the saved bundle and stores it on the activity. It then adds that fragment
 * to the container view, commits, and clears the activity's pending fragment.
 */
package app.ui;

import android.content.IntentFilter;
import android.os.Bundle;

import com.bytedance.android.livesdk.internal.Live;
import com.ss.android.ugc.aweme.live.LiveBgBroadcastActivity;
import com.ss.android.ugc.tiktok.lite.R;

public final class BroadcastEndCallback implements BroadcastReceiverRegistry {
    public final LiveBgBroadcastActivity activity;

    public BroadcastEndCallback(LiveBgBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerReceiver(SystemEventReceiver systemEventReceiver, IntentFilter filter) {
    }

    @Override
    public final void unregisterReceiver(SystemEventReceiver systemEventReceiver) {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // The bundle goes straight to the service. The result is kept on the activity so the next
        // step and later code can reach its fragment.
        this.activity.broadcastEndFragment = Live.getService().createLiveBroadcastEndFragment(bundle);
        FragmentOps transaction = this.activity.getSupportFragmentManager().LJIIJ();
        transaction.add(R.id.i4p, this.activity.broadcastEndFragment.getFragment(), null);
        transaction.commit();
        // Cleared only after the commit has been requested.
        this.activity.pendingFragment = null;
    }
}
