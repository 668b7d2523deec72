/*
 * Measures as a normal LinearLayout, then, whenever the measured width is larger than the rounded
 * DpConverter2.getDp2px value for 136, replaces that width with the rounded value for 154 while
 * keeping the measured height.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import kotlin.math.MathKt;

public final class ClampedWidthLinearLayout extends LinearLayout {
    public ClampedWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getMeasuredWidth() > MathKt.roundToInt(DpConverter2.getDp2px(136))) {
            this.setMeasuredDimension(MathKt.roundToInt(DpConverter2.getDp2px(154)), this.getMeasuredHeight());
        }

    }
}
