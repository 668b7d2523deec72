/*
 * A NestedScrollView with two switches. nonInterceptNestedScroll makes it refuse all touch
 * handling, so events pass through it. The fitParentView attribute makes its first child get
 * remeasured to exactly fill the view's measured height. fitParentView is read once in the
 * constructor and is final; when it is on, fillViewport is turned off and the stretching happens
 * in onMeasure instead.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R;

public final class PanelNestedScrollView extends NestedScrollView {
    public boolean nonInterceptNestedScroll;
    public final boolean fitParentView;

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skipped under an UNSPECIFIED height, where the measured height follows content rather
        // than a bound, and skipped when there is no child.
        if (this.fitParentView && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED && getChildCount() > 0) {
            View childAt = getChildAt(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
            childAt.getMeasuredHeight();
            // The child's exact height is the measured height minus bottom padding and the child's
            // top and bottom margins; for a 600px view with 16px bottom padding and margins of 8
            // and 8, the child gets 568px.
            int height = getMeasuredHeight() - getPaddingBottom() - layoutParams.topMargin - layoutParams.bottomMargin;
            // The width keeps the child's own width parameter, measured against horizontal padding
            // plus horizontal margins.
            childAt.measure(FrameLayout.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin, layoutParams.width), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }

    public final void setNonInterceptNestedScroll(boolean nonInterceptNestedScroll) {
        this.nonInterceptNestedScroll = nonInterceptNestedScroll;
    }

    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While the flag is set the view neither intercepts nor consumes touches, so the gesture
        // is handled as if this view did not scroll by touch.
        if (this.nonInterceptNestedScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.nonInterceptNestedScroll) {
            // Returning false means this view does not take the gesture.
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public PanelNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PanelNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PanelNestedScrollView, 0, 0);
        boolean z = obtainStyledAttributes.getBoolean(R.styleable.PanelNestedScrollView_fitParentView, false);
        this.fitParentView = z;
        if (z) {
            // Turned off so that the superclass does not stretch the child itself; onMeasure does
            // the stretching.
            setFillViewport(false);
        }
        obtainStyledAttributes.recycle();
    }
}
