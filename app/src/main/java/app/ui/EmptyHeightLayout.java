/*
 * LinearLayout that reports expectedEmptyHeightPx as its height when its content measures no
 * taller than its padding under an AT_MOST height spec. The height starts from a converted 16 and
 * is then set from the layout attribute. Changing it requests layout only while the layout is
 * currently empty and not GONE.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.app.R;
import android.view.View.MeasureSpec;
import kotlin.math.MathKt;

public final class EmptyHeightLayout  extends LinearLayout {
    public int expectedEmptyHeightPx;

    public final int getExpectedEmptyHeightPx() {
        return this.expectedEmptyHeightPx;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only under AT_MOST, when content adds nothing beyond
        // padding, and when the layout is not GONE (8). The empty layout then takes
        // expectedEmptyHeightPx.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && this.getMeasuredHeight() <= this.getPaddingTop() + this.getPaddingBottom() && this.getVisibility() != View.GONE) {
            // Example: padding of 8 at the top and 8 at the bottom with a measured height of 16
            // counts as empty, so a value of 48 becomes the height while the width stays.
            this.setMeasuredDimension(this.getMeasuredWidth(), this.expectedEmptyHeightPx);
        }
    }


    public EmptyHeightLayout(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        this.expectedEmptyHeightPx = MathKt.roundToInt(DpConverter2.toPx(16.0F));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserInfoLayout);
        // If the attribute is absent, getDimension returns the raw 16.0F, which the setter then
        // applies as 16 pixels.
        this.setExpectedEmptyHeightPx((int)typedArray.getDimension(R.styleable.UserInfoLayout_expectedEmptyHeight, 16.0F));
        typedArray.recycle();
    }


    public final void setExpectedEmptyHeightPx(int value) {
        if (this.expectedEmptyHeightPx != value) {
            this.expectedEmptyHeightPx = value;
            if (this.getMeasuredHeight() <= this.getPaddingTop() + this.getPaddingBottom() && this.getVisibility() != View.GONE) {
                this.requestLayout();
            }

        }
    }

}
