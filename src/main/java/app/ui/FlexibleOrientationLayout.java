/*
 * Shows children in a row until their widths no longer fit, then switches itself to vertical
 * orientation. onMeasure measures each visible child with the parent's specs and sums widths and
 * horizontal margins. It compares that sum plus padding with the available width, and lets
 * LinearLayout finish measuring in whichever orientation results.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;

public final class FlexibleOrientationLayout extends LinearLayout {
    public FlexibleOrientationLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Already vertical, so measure normally. Nothing in this class sets orientation back to
        // horizontal, so the switch happens only once.
        if (getOrientation() == 1) {
            super.onMeasure(i, i2);
            return;
        }
        int size = MeasureSpec.getSize(i);
        int i3 = 0;
        for (Iterator iterator = new ViewGroupSequence(this).iterator(); iterator.hasNext(); ) {
            View view = (View) iterator.next();
            // Gone children take no space and are left out of the sum.
            if (view.getVisibility() != 8) {
                measureChild(view, i, i2);
                int measuredWidth = view.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Children without margin params are counted with zero margins.
                MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : null;
                int i4 = 0;
                int i5 = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams2 : null;
                if (marginLayoutParams2 != null) {
                    i4 = marginLayoutParams2.rightMargin;
                }
                i3 += measuredWidth + i5 + i4;
            }
        }
        // Children don't fit in one row: stack them vertically.
        if (i3 + getPaddingLeft() + getPaddingRight() > size) {
            // Example: width 300, padding 10 on each side, and child widths 150 and 140 with
            // margins of 5 each. That gives 310 + 20 > 300, so the layout turns vertical.
            setOrientation(1);
        }
        super.onMeasure(i, i2);
    }
}
