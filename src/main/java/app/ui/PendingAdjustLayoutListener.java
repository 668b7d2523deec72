/*
 * One-shot layout listener. At the view's next layout it detaches itself and passes its three
 * stored ints, in constructor order, to adjustLoadingView on the stored InteractAreaAdjuster.
 */
package app.ui;

import android.view.View;

public final class PendingAdjustLayoutListener implements View.OnLayoutChangeListener {
    public final InteractAreaAdjuster target;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public PendingAdjustLayoutListener(InteractAreaAdjuster target, int firstValue, int secondValue, int thirdValue) {
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removal comes first, so later layout passes do not adjust again.
        view.removeOnLayoutChangeListener(this);
        target.adjustLoadingView(firstValue, secondValue, thirdValue);
    }
}
