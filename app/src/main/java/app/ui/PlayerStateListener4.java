/*
 * Listener contract with separate play and stop callbacks, both taking no arguments.
 */
package app.ui;

public interface PlayerStateListener4 {
    void onPlay();

    void onStop();
}
