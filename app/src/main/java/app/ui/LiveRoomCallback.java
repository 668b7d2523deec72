/*
 * Callbacks for room readiness and for a player state given two flags.
 */
package app.ui;

public interface LiveRoomCallback {
    void onRoomReady();
    void setPlayerState(boolean hasBackground, boolean isVisible);
}
