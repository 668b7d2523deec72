/*
 * Callback interface that receives the old and new state strings plus an animated flag.
 */
package app.ui;

public interface StateChangeCallback {
    void onStateChanged(String oldState, String newState, boolean animated);
}
