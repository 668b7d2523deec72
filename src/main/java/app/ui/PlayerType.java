/*
 * Two player backends, TTPlayer and ExoPlayer, with TTPlayer at ordinal zero.
 */
package app.ui;

public enum PlayerType {
    TTPlayer,
    ExoPlayer;

    private PlayerType() {}
}
