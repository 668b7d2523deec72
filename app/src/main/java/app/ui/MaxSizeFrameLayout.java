/*
 * Measures like a FrameLayout whose incoming width and height sizes are capped at maxWidth and
 * maxHeight, read from the maxFrameWidth and maxFrameHeight attributes.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R;

public final class MaxSizeFrameLayout extends FrameLayout {
    /**
     * Limits in pixels; Integer.MAX_VALUE, kept when the attribute is absent or attrs is null,
     * leaves the size uncapped.
     */
    public int maxWidth;
    public int maxHeight;

    public MaxSizeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        if (attrs != null) {
            TypedArray array = null;
            // Any exception while reading the attributes is swallowed, leaving whichever limits
            // were already assigned; the finally block still recycles the TypedArray.
            try {
                array = getContext().obtainStyledAttributes(attrs, R.styleable.MaxSizeFrameLayout);
                this.maxWidth = array.getDimensionPixelSize(R.styleable.MaxSizeFrameLayout_maxFrameWidth, this.maxWidth);
                this.maxHeight = array.getDimensionPixelSize(R.styleable.MaxSizeFrameLayout_maxFrameHeight, this.maxHeight);
            } catch (Exception ignored) {
            } finally {
                if (array != null) {
                    array.recycle();
                }
            }
        }
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only the size is capped and the mode is kept: an EXACTLY spec of 500 with maxWidth 300
        // becomes EXACTLY 300.
        int limitedWidth = Math.min(widthSize, this.maxWidth);
        int limitedHeight = Math.min(heightSize, this.maxHeight);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(limitedWidth, widthMode), View.MeasureSpec.makeMeasureSpec(limitedHeight, heightMode));
    }
}
