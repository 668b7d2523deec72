/*
 * FrameLayout whose width spec is capped at maxWidth, which is read from the layout attribute; 0
 * means no cap.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R;
import android.view.View.MeasureSpec;

public final class MaxWidthFrameLayout extends FrameLayout {
    public float maxWidth;

    public final void setMaxWidth(float maxWidth) {
        // No layout is requested here, so a new cap applies at the next measure pass.
        this.maxWidth = maxWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth;
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a spec size of 1080 with maxWidth 600.5 measures children against 600. The spec
        // mode is kept, and the height spec passes through unchanged.
        if (this.maxWidth != 0.0F && (float)widthSpecSize > this.maxWidth) {
            maxWidth = (int)this.maxWidth;
        } else {
            maxWidth = widthSpecSize;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getMode(heightMeasureSpec)));
    }


    public MaxWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context,attrs,0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchMaxWidthLayout);
        this.maxWidth = typedArray.getDimension(R.styleable.SearchMaxWidthLayout_maxWidth, 0.0F);
        typedArray.recycle();
    }
}
