/*
 * MediaSource10 that is also told when its size changes, as two ints.
 */
package app.ui;

public interface SizedMediaSource extends MediaSource10 {
    void onSizeChanged(int i, int i2);
}
