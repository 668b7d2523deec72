/*
 * Listener for a single action event and for changes of a boolean state.
 */
package app.ui;

public interface EmoteActionListener {
    void onAction();

    void onStateChanged(boolean state);
}
