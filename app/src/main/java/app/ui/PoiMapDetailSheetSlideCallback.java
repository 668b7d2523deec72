/*
 * Callback that receives the sheet's slide offset each time it moves.
 */
package app.ui;

public interface PoiMapDetailSheetSlideCallback {
    void onSheetOffsetChanged(float offset);
}
