/*
 * Callback that converts an AnimatedFraction's value to an int, sets it as the held view's height
 * and reapplies the layout params so the change takes effect. The value is used as-is, with no
 * unit conversion.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class HeightUpdater<T> implements ResultCallback {
    public final View view;

    public HeightUpdater(MentionEditText mentionEditText) {
        this.view = mentionEditText;
    }

    @Override // app.ui.ResultCallback
    public final void onResult(Object obj) {
        int intValue = (int) ((AnimatedFraction) obj).getValue();
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = intValue;
        ViewUtils.applyLayoutParams(this.view, layoutParams);
    }
}
