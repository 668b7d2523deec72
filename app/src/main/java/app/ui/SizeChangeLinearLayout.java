/*
 * Reports each size change of a LinearLayout to an optional listener with the new width and height
 * followed by the old ones, after LinearLayout's own handling.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.Unit;

public final class SizeChangeLinearLayout extends LinearLayout {
    public FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener;
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass runs first, so the listener sees a view that has already processed the
        // new size.
        super.onSizeChanged(w, h,
                oldw, oldh);
        FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener = this.onSizeChangedListener;
        if (onSizeChangedListener != null) {
            onSizeChangedListener.invoke(w, h,
                    oldw, oldh);
        }
    }

    public final void setOnSizeChangedListener(FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener;
    }

    /**
     * Uses 0 as the default style attribute.
     */
    public SizeChangeLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
