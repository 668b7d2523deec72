/*
 * Scalable text view that can render itself in grayscale. The constructor builds a paint whose
 * color filter has zero saturation. setGray flips a flag that draw reads on each pass, and when
 * the flag is set, draw routes the whole view through an offscreen layer painted with that filter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 支持灰度渲染的可缩放文本视图
 */
public final class GrayscaleTextView extends ScalableTextView2 {
    public final Paint grayPaint = new Paint();
    public boolean grayscaleEnabled;

    public GrayscaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
    }

    public final void setGray(boolean gray) {
        // Only stores the flag, so the change shows on the next draw pass.
        this.grayscaleEnabled = gray;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (grayscaleEnabled) {
            // The layer covers the view's bounds, so everything super.draw paints is desaturated
            // when restore composites the layer with grayPaint.
            canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), grayPaint);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
