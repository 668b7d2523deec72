/*
 * Network listener that tells the held LiveRoomFragment the network is available whenever a
 * non-null status reports available. Any other status triggers nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class NetworkStateListener implements NetworkChangeListener {
    public final LiveRoomFragment fragment;

    public NetworkStateListener(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkChanged(NetworkStatus nw) {
        LiveRoomFragment fragment = this.fragment;
        if (nw != null && nw.isAvailable()) {
            fragment.onNetworkAvailable();
        }
    }
}
