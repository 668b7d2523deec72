/*
 * Paints the whole view in one flash color and, when glowRadius is positive, adds a blurred
 * rounded-rectangle stroke inset by that radius. setFlashColor swaps the color and asks for a
 * redraw. glowRadius and cornerRadius are public fields read on each draw, so changes to them
 * appear only after the next invalidation.
 */
package app.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class GlowView extends View {
    public float glowRadius;
    public float cornerRadius;
    public int flashColor;

    public GlowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.glowRadius = DpConverter2.dpToPx(24);
        this.cornerRadius = DpConverter2.dpToPx(24);
        this.flashColor = Color.WHITE;
        // BlurMaskFilter is drawn on hardware layers only from API 28, so older versions render
        // this view in a software layer to keep the blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public final void setFlashColor(int color) {
        this.flashColor = color;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() > 0 && getHeight() > 0) {
            Paint glowPaint = new Paint();
            glowPaint.setAntiAlias(true);
            glowPaint.setStyle(Paint.Style.FILL);
            glowPaint.setColor(flashColor);
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), glowPaint);
            if (glowRadius > 0f) {
                // Insetting by glowRadius keeps the stroke's outer half, glowRadius / 2 wide,
                // inside the view and leaves the remaining space for the blur to spread.
                RectF rect = new RectF(glowRadius, glowRadius, getWidth() - glowRadius, getHeight() - glowRadius);
                Paint blurPaint = new Paint();
                blurPaint.setAntiAlias(true);
                blurPaint.setStyle(Paint.Style.STROKE);
                blurPaint.setStrokeWidth(glowRadius);
                blurPaint.setColor(flashColor);
                blurPaint.setMaskFilter(new BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.NORMAL));
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, blurPaint);
            }
        }
    }
}
