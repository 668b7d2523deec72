/*
 * Maps margin callbacks onto the bottom margin of the target's inputView. A change sets the margin
 * to the given value, a reset sets it to zero, and a refresh does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class BottomMarginCallback implements MarginListener {
    public final QuickReplyEditView target;

    @Override
    public final void onMarginReset(int i) {
        View view = this.target.inputView;
        // The cast requires the inputView's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // A reset ignores its argument and always clears the margin to zero.
        marginLayoutParams.bottomMargin = 0;
        ViewUtils.applyLayoutParams(view, marginLayoutParams);
    }

    @Override
    public final void onRefresh() {
    }

    public BottomMarginCallback(QuickReplyEditView quickReplyEditView) {
        this.target = quickReplyEditView;
    }

    @Override
    public final void onMarginChanged(int i) {
        View view = this.target.inputView;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.bottomMargin = i;
        ViewUtils.applyLayoutParams(view, marginLayoutParams);
    }
}
