/*
 * Reacts to the network becoming available by running a NetworkHelper's callback, disposing its
 * disposable if still live, and removing the helper's listener from NetworkMonitor's task queue.
 */
package app.ui;

import com.ss.android.ugc.aweme.prefab.NetworkHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkRecoveryObserver implements StateObserver {
    public NetworkRecoveryObserver(NetworkHelper helper) {
        this.helper = helper;
    }

    public final NetworkHelper helper;

    @Override
    public final void onChange(NetworkState2 state, NetworkState2 transitionState) {
        // Only the second argument is checked; any other value does nothing.
        if (transitionState == NetworkState2.AVAILABLE) {
            Function0<Unit> callback = helper.callback;
            if (callback != null) {
                callback.invoke();
            }
            Disposable disposable = helper.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            NetworkMonitor.taskQueue.removeObserver(helper.listener);
        }
    }
}
