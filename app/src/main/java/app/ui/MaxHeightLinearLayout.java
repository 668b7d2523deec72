/*
 * Caps a LinearLayout's height at maxHeight by rewriting the height spec before the normal measure
 * pass. Changing the cap through setMaxHeight triggers a new layout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class MaxHeightLinearLayout extends LinearLayout {
    public int maxHeight = Integer.MAX_VALUE;

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setMaxHeight(int maxHeight) {
        // An equal value skips requestLayout, which avoids a redundant layout pass.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec;
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        // An unbounded parent gets an AT_MOST cap, so the content can still be shorter than
        // maxHeight.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST);
        } else {
            // Keeps the parent's mode and takes the smaller size: EXACTLY 800 with maxHeight 500
            // becomes EXACTLY 500.
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(heightMeasureSpec), this.maxHeight), mode);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
