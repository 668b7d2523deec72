/*
 * The three commands a SharingStarted strategy's command flow can emit.
 */
package app.ui;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
