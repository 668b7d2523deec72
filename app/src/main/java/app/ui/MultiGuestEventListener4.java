/*
 * Callback contract for multi-guest session events: lifecycle steps, show and hide, seat, mute,
 * link, user, network, media, invitation, layout and error notifications. None has a default body,
 * so implementers supply every method. onTimeUpdated receives seconds, onModeChanged an int mode,
 * and runWithMessage a Function0 that yields its String only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface MultiGuestEventListener4 {
    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onDestroy();
    void onRefresh();
    void onShow();
    void onHide();
    void onSeatChanged();
    void onMuteChanged();
    void onLinkStarted();
    void onLinkEnded();
    void onTimeUpdated(long seconds);
    void onUserJoined();
    void onUserLeft();
    void onReconnect();
    void onNetworkChanged();
    void onVolumeChanged();
    void onLayoutChanged();
    void onCameraToggled();
    void onMicToggled();
    void onScreenShared();
    void onInviteSent();
    void onInviteCancelled();
    void onKicked();
    void onScaleChanged();
    void onBlocked();
    void onModeChanged(int mode);
    void onSwitch();
    void onParentViewUpdated();
    void onError();
    void onWarning();
    void onProgress();
    void runWithMessage(Function0<String> messageProvider);
    void onFinish();
}
