/*
 * Copies each non-null network-state report into the manager's bandwidthTracker while holding the
 * manager's lock. It then passes that same tracker object to the manager's event listener, if one
 * is set. The listener call happens outside the lock, so it receives the shared tracker, which a
 * later report may overwrite.
 */
package app.ui;

import com.ss.mediakit.net.NetworkState;
import com.ss.videoarch.liveplayer.VideoLiveManager;

public final class LiveNetworkStateListener implements NetworkState.NetworkStateCallback {
    public final VideoLiveManager manager;

    public LiveNetworkStateListener(VideoLiveManager videoLiveManager) {
        this.manager = videoLiveManager;
    }

    @Override
    public final void onNetworkStateChanged(NetworkState networkState) {
        // A null report is ignored: nothing is copied and the listener is not called.
        if (networkState == null) {
            return;
        }

        LiveNetworkState liveNetworkState;
        synchronized (this.manager.lock) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("videolivemanager: ");
            sb.append("onNetworkStateChanged, and new state is ");
            sb.append(networkState.toString());
            sb.append(", and old mLiveNetworkState is ");
            sb.append(this.manager.bandwidthTracker.toString());
            StringBuilderUtils.build(sb);
            LiveLogUtils.check();

            // The fields are copied into the existing tracker instead of replacing it, so any
            // holder of a reference to the tracker sees the new values.
            liveNetworkState = this.manager.bandwidthTracker;
            liveNetworkState.scenario = networkState.scenario;
            liveNetworkState.updateTs = networkState.updateTs;
            liveNetworkState.networkQuality = networkState.networkQuality;
            liveNetworkState.bandwidthKbps = networkState.bandwidthKbps;
            liveNetworkState.rttMs = networkState.rttMs;
            liveNetworkState.lossRatePercent = networkState.lossRatePercent;
            liveNetworkState.jitterMs = networkState.jitterMs;
        }

        // The listener is called after the lock is released, so listener code does not hold the
        // manager's lock.
        LiveEventListener eventListener = this.manager.eventListener;
        if (eventListener != null) {
            eventListener.onNetworkStateChanged(liveNetworkState);
        }
    }
}
