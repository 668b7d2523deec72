/*
 * A FrameLayout whose width comes from its measured height times a ratio, which defaults to
 * 0.5625.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public float ratio;

    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With the default ratio, a 1600 px height spec gives an exact width of 900 px.
        this.ratio = 0.5625f;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        float f = this.ratio;
        // Width follows the height times the ratio
        if (f != 0.0f) {
            // The product is truncated and the height spec is passed on unchanged; a ratio of zero
            // keeps the parent's width spec as given.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size * f), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
