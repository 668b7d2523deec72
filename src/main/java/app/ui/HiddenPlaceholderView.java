/*
 * A placeholder view that switches itself from visible to invisible when it is built and reports
 * that change, never paints, and sizes itself by the standard measure-spec rules.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * An invisible view that draws nothing and measures itself from its suggested minimum size.
 */
public class HiddenPlaceholderView extends View {
    public HiddenPlaceholderView(Context context) {
        this(context, null);
    }

    public HiddenPlaceholderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Only a view that starts out VISIBLE is changed. The helper is told the old state and 4,
        // the value of View.INVISIBLE.
        if (getVisibility() == VISIBLE) {
            int oldVisibility = getVisibility();
            setVisibility(View.INVISIBLE);
            AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, 4, this);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = getSuggestedMinimumWidth();
        int widthMeasureSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is MeasureSpec.EXACTLY. With
        // UNSPECIFIED, the suggested minimum is kept. Example: a minimum of 48 with AT_MOST 30
        // gives 30, and with EXACTLY 100 gives 100.
        if (widthMeasureSpecMode != Integer.MIN_VALUE) {
            if (widthMeasureSpecMode == 1073741824) {
                minWidth = widthMeasureSpecSize;
            }
        } else {
            minWidth = Math.min(minWidth, widthMeasureSpecSize);
        }

        int minHeight = getSuggestedMinimumHeight();
        int heightMeasureSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Height follows the same three-way rule as width.
        if (heightMeasureSpecMode != Integer.MIN_VALUE) {
            if (heightMeasureSpecMode == 1073741824) {
                minHeight = heightMeasureSpecSize;
            }
        } else {
            minHeight = Math.min(minHeight, heightMeasureSpecSize);
        }
        setMeasuredDimension(minWidth, minHeight);
    }
}
