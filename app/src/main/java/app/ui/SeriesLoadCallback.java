/*
 * Single-method contract that loads one page, in either direction, and reports through the
 * supplied callback.
 */
package app.ui;

public interface SeriesLoadCallback {
    void onLoad(int page, boolean isReverse, ChipSelectionCallback callback);
}
