package app.ui;

/**
 * The phase of a live game: none, preparing, playing, finished.
 */
public enum GamePhase {
    NONE,
    PREPARING,
    PLAYING,
    FINISH
}
