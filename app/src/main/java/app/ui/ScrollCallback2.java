/*
 * Listener that receives two integer values on each offset change, plus a notice when scrolling
 * ends.
 */
package app.ui;

public interface ScrollCallback2 {
    void onOffsetChanged(int i, int i2);

    void onScrollEnd();
}
