/*
 * Ties a sheet view's opacity and clickability to slide progress and state changes.
 */
package app.ui;

import android.view.View;
import kotlin.ranges.RangesKt;

public final class SheetSlideCallback extends PoiSheetBottomCallbackBase {
    public final View sheetView;

    public SheetSlideCallback(View view) {
        this.sheetView = view;
    }

    @Override
    public final void onSlide(View view, float f) {
        // The view is clickable only past 0.8 of the slide; alpha is clamped, so an offset of -0.3
        // gives alpha 0.
        this.sheetView.setClickable(f > 0.8f);
        ViewUtils5.setAlpha(this.sheetView, RangesKt.coerceIn(f, 0.0f, 1.0f));
    }

    @Override
    public final void onStateChanged(int i, View view) {
        // State 3 enables clicks, state 4 disables them, and any other state leaves whatever the
        // last slide set.
        if (i != 3) {
            if (i == 4) {
                this.sheetView.setClickable(false);
                return;
            }
            return;
        }
        this.sheetView.setClickable(true);
    }
}
