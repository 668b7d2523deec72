/*
 * LiveManagerCallback in which every method has an empty body. Listener and handler registrations
 * are not stored, and state, error, retry, mute and connection events are dropped.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class NoOpLiveListener implements LiveManagerCallback {

    @Override
    public final void onMuteChanged(boolean z) {
    }

    /**
     * No list is kept, so add and remove calls, including removing a listener that was never
     * added, have no effect.
     */
    @Override
    public final void removePlayerListener(ToggleCallback2 toggleCallback2) {
    }

    @Override
    public final void addStartListener(StateHandler stateHandler) {
    }

    @Override
    public final void removeStartListener(StateHandler stateHandler) {
    }

    @Override
    public final void addPlayerListener(ToggleCallback2 toggleCallback2) {
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void removeHandler(PlayerHandler playerHandler) {
    }

    @Override
    public final void addHandler(PlayerHandler playerHandler) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRetry(int i) {
    }

    @Override
    public final void onStateChanged(DataChannel dataChannel, int i) {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onError(DataChannel dataChannel, int i) {
    }
}
