/*
 * Declares three player load states, playable, stalled and error, with ordinals 0 to 2.
 */
package app.ui;

public enum PlayerLoadState {
        LOAD_STATE_PLAYABLE, LOAD_STATE_STALLED, LOAD_STATE_ERROR
    }
