/*
 * Callback that turns an animated value into the view's start margin and reapplies its layout
 * params, so the margin follows the animation.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class MarginStartUpdater<T> implements ResultCallback {
    public final View view;

    public MarginStartUpdater(View view) {
        this.view = view;
    }

    @Override // app.ui.ResultCallback
    public final void onResult(Object obj) {
        int intValue = (int) ((AnimatedFraction) obj).getValue();
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The value is treated as dp and converted to pixels before rounding, unlike
            // HeightUpdater, which uses its value unchanged.
            marginLayoutParams.setMarginStart(NumberUtils.round(DpConverter.dpToPx(intValue)));
        } else {
            marginLayoutParams = null;
        }
        ViewUtils.applyLayoutParams(this.view, marginLayoutParams);
    }
}
