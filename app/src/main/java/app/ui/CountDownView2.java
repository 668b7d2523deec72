/*
 * ScalableTextView2 subclass inflated from XML with default style 0; its detach hook only defers
 * to the parent class.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class CountDownView2 extends ScalableTextView2 {
    public CountDownView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void setCountDownListener(CountDownListener countDownListener) {
    }
}
