/*
 * Contract for receiving PlayerState updates, one call per state.
 */
package app.ui;

public interface PlayerStateSink {
    void onPlayerState(PlayerState playerState);
}
