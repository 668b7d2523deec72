/*
 * Callback told of each transition between integer sheet states, old value first, then new.
 */
package app.ui;

public interface SheetStateListener2 {
    void onStateChanged(int oldState, int newState);
}
