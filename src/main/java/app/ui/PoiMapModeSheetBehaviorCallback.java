/*
 * Keeps the map-mode sheet out of state 5 unless a hide was requested.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.poi.mapmode.behavior.PoiMapModeSheetBehavior;

public final class PoiMapModeSheetBehaviorCallback extends SheetCallback {
    public final PoiMapModeSheetBehavior behavior;

    public PoiMapModeSheetBehaviorCallback(PoiMapModeSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public  final void onSlide( View view,  float f) {
    }

    @Override
    public  final void onStateChanged(int i, View view) {
        // A requested hide is let through once and its flag cleared. Any other arrival in state 5
        // is sent back to state 4.
        if (i == 5) {
            if (this.behavior.hideRequested) {
                this.behavior.hideRequested = false;
            } else {
                this.behavior.setState(4);
            }
        }
    }
}
