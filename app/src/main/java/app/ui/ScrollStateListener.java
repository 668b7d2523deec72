/*
 * Callback for scroll state changes that receives both the old and the new state code.
 */
package app.ui;

public interface ScrollStateListener {
    void onStateChanged(int oldState, int newState);
}
