/*
 * Holds the last scroll state and deltas, each starting at -1.
 */
package app.ui;

public final class ScrollStateHolder {
    public int scrollState = 0xFFFFFFFF; //-1
    public int lastDx = 0xFFFFFFFF;  //-1
    public int lastDy = 0xFFFFFFFF; //-1
}
