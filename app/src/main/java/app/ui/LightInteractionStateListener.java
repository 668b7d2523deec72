/*
 * Callback that is handed a single boolean when an interaction state changes.
 */
package app.ui;

public interface LightInteractionStateListener {
    void onInteractionChanged(boolean isInteracted);
}
