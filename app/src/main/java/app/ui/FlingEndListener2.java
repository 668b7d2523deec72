/*
 * Callback that BasePager fires when a refused forward drag ends past the drag distance.
 */
package app.ui;

public interface FlingEndListener2 {
    void onFlingEnd();
}
