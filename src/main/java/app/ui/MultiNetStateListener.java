/*
 * Listener for multi-network state transitions and for changes to the user-enabled network flag.
 */
package app.ui;

public interface MultiNetStateListener {
    void onMultiNetStateChanged(NetState netState, NetState netState2, long j);

    void onUserSpecifiedNetworkEnabled(boolean z, long j);
}
