/*
 * Lays out children like a LinearLayout, but in a horizontal row measured with an exact width it
 * caps the max width of the first visible TextView that has an ellipsize mode so the row's summed
 * width fits that width. onMeasure measures each visible child once to total its width plus
 * margins, trims the overflow from the ellipsizing view's max width, and then lets LinearLayout
 * measure again with the cap in place.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View.MeasureSpec;

public class EllipsizeLinearLayout2 extends LinearLayout {
    public EllipsizeLinearLayout2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    // Not usable; always throws
    public EllipsizeLinearLayout2() {
        super(null);
        throw null;
    }
    public EllipsizeLinearLayout2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In a horizontal row of exact width, caps the single ellipsizing TextView so the row fits
        if (getOrientation() == LinearLayout.HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int childCount = getChildCount();
            // noTarget and stop act as 0/1 flags that are OR'd together below; either one being 1
            // turns off the capping.
            int noTarget = 0;
            View ellipsizedView = null;
            int totalWidth = 0;
            int stop = 0;
            for (int index = 0; index < childCount && stop == 0; index++) {
                View childAt = getChildAt(index);
                // Children with visibility GONE are neither measured nor counted.
                if (childAt != null && childAt.getVisibility() != View.GONE) {
                    if ((childAt instanceof TextView) && ((TextView) childAt).getEllipsize() != null) {
                        // The first ellipsizing TextView has any earlier cap cleared before it is
                        // measured, so its natural width is read; a second one sets stop and ends
                        // the scan, which leaves the first view uncapped for this pass.
                        if (ellipsizedView == null) {
                            ((TextView) childAt).setMaxWidth(Integer.MAX_VALUE);
                            ellipsizedView = childAt;
                        } else {
                            stop = 1;
                        }
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    // A child with positive weight also stops the scan and disables capping,
                    // although that child is still measured and counted.
                    if (layoutParams.weight > 0.0f) {
                        stop = 1;
                    }
                    measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    totalWidth += layoutParams.leftMargin + childAt.getMeasuredWidth() + layoutParams.rightMargin;
                }
            }
            if (ellipsizedView == null || totalWidth == 0) {
                noTarget = 1;
            }
            int skip = noTarget | stop;
            int size = MeasureSpec.getSize(widthMeasureSpec);
            if (skip == 0 && totalWidth > size) {
                // Example: exact width 300, children totalling 360 and an ellipsizing view
                // measured at 150 give a cap of 150 - 60 = 90; a negative result is clamped to 0.
                int measuredWidth = ellipsizedView.getMeasuredWidth() - (totalWidth - size);
                TextView textView = (TextView) ellipsizedView;
                if (measuredWidth < 0) {
                    measuredWidth = 0;
                }
                textView.setMaxWidth(measuredWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
