/*
 * On the first slide, ends the layout's initial peek phase and requests layout, so onMeasure
 * applies the computed peek and max heights; state changes are ignored.
 */
package app.ui;

import android.view.View;

public final class BottomSheetLayoutCallback extends PoiSheetBottomCallbackBase {
    public final BottomSheetLayout layout;

    public BottomSheetLayoutCallback(BottomSheetLayout bottomSheetLayout) {
        super();
        this.layout = bottomSheetLayout;
    }

    @Override
    public final void onStateChanged(int newState, View view) {
    }

    @Override
    public final void onSlide(View view, float amount) {
        if (layout.initialLayoutPending) {
            layout.initialLayoutPending = false;
            layout.requestLayout();
        }
    }
}
