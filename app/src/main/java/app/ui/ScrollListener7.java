/*
 * Callback for scroll deltas; SearchScrollListener implements it and checks the second argument.
 */
package app.ui;

public interface ScrollListener7 {
    void onScrolled(int i, int i2);
}
