/*
 * Callback given a height value and a height ratio whenever bottom sheet metrics change.
 */
package app.ui;

public interface SheetMetricsListener {
    void onSheetMetricsChanged(float peekHeight, float heightRatio);
}
