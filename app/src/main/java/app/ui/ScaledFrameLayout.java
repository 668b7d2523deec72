/*
 * Lets children lay out at a wider virtual width and then shrinks their drawing and the reported
 * height by a ratio. A ratio of 1 or any value at or below 0 means the layout behaves as a plain
 * FrameLayout.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class ScaledFrameLayout extends FrameLayout {
    public float ratio = 1.0f;

    public ScaledFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // A non-positive ratio would make the scale and the division in onMeasure meaningless, so
        // it falls back to normal drawing just like a ratio of 1.
        if (ratio == 1.0f || ratio <= 0.0f) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        // Scaling the canvas makes the children, measured at width/ratio, fit the real width. For
        // example, with ratio 0.5 a 720 px virtual width draws into 360 px.
        canvas.scale(ratio, ratio);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public final float getRatio() {
        return ratio;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        if (ratio == 1.0f || ratio <= 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Children get exactly width/ratio and an unconstrained height. The measured height is
            // then scaled back by the ratio. Example: width 360, ratio 0.5, so children measure at
            // 720 wide; a child height of 400 gives a view height of 200.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) (((float) size) / ratio), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(size, (int) (((float) getMeasuredHeight()) * ratio));
        }
    }

    public final void setRatio(float value) {
        // Layout and redraw are requested only when the value actually changes, because both
        // measuring and drawing depend on the ratio.
        if (this.ratio != value) {
            this.ratio = value;
            requestLayout();
            invalidate();
        }
    }
}
