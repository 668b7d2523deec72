/*
 * Frame layout whose measured height is the normal FrameLayout height multiplied by a scale
 * factor, while its width is unchanged.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ScaledHostLayout extends FrameLayout {
    public float scaleFactor = 1.0f;

    public ScaledHostLayout(Context context) {
        super(context, null);
    }

    public final float getScale() {
        return this.scaleFactor;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The product is truncated to int. For example, 401 × 0.5 gives 200.
        setMeasuredDimension(getMeasuredWidth(), (int) (((float) getMeasuredHeight()) * this.scaleFactor));
    }

    /**
     * Only stores the factor. The new height applies on the next measure pass.
     */
    public final void setScale(float value) {
        this.scaleFactor = value;
    }
}
