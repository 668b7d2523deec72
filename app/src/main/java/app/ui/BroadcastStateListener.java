/*
 * Listener for entering, exiting, or erroring out of a broadcast state, the error carrying a
 * message.
 */
package app.ui;

public interface BroadcastStateListener {
    void onEnter();

    void onError(String error);

    void onExit();
}
