package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class MaxHeightLinearLayout extends LinearLayout {
    /**
     * MAX_VALUE means no cap.
     */
    public int maxHeight = Integer.MAX_VALUE;

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setMaxHeight(int i) {
        // Layout is requested only when the value actually changes.
        if (this.maxHeight != i) {
            this.maxHeight = i;
            requestLayout();
        }
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int i3;
        int mode = View.MeasureSpec.getMode(i2);
        // An unbounded height spec becomes AT_MOST maxHeight. Any other spec keeps its mode, with
        // its size capped at maxHeight.
        if (mode == 0) {
            i3 = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST);
        } else {
            i3 = View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(i2), this.maxHeight), mode);
        }
        super.onMeasure(i, i3);
    }
}
