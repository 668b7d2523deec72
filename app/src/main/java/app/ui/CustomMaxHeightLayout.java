/*
 * A RelativeLayout whose measured height can be capped: once a cap is set, onMeasure measures
 * normally, then re-measures the children with an exact height equal to the smaller of the natural
 * height and the cap.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.view.View.MeasureSpec;

public final class CustomMaxHeightLayout extends RelativeLayout {
    /**
     * Cap in pixels; null means no cap, so onMeasure keeps the natural height.
     */
    public Integer customMaxHeightPx;

    public CustomMaxHeightLayout(final Context context, final AttributeSet set) {
        super(context, set, 0);
    }

    public final void setCustomMaxHeightPx(final int intValue) {
        final Integer customMaxHeightPx = this.customMaxHeightPx;
        // Only a changed value triggers invalidate, so setting the same cap again does nothing.
        if (customMaxHeightPx == null || customMaxHeightPx.intValue() != intValue) {
            this.customMaxHeightPx = intValue;
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredHeight = getMeasuredHeight();
        Integer customMaxHeightPx = this.customMaxHeightPx;
        customMaxHeightPx = (customMaxHeightPx != null ? Integer.valueOf(Math.min(measuredHeight, customMaxHeightPx.intValue())) : null);
        if (customMaxHeightPx != null) {
            customMaxHeightPx = Integer.valueOf(Math.min(measuredHeight, customMaxHeightPx.intValue()));
            // Re-measure only when the cap is below the natural height: natural 800 with cap 500
            // gives an exact 500 pass, while cap 1000 leaves 800 as it is.
            if (customMaxHeightPx == null || customMaxHeightPx.intValue() != measuredHeight) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(customMaxHeightPx.intValue(), MeasureSpec.EXACTLY));
                setMeasuredDimension(getMeasuredWidth(), customMaxHeightPx.intValue());
            }
        }
    }
}
