/*
 * Paints a vertical linear gradient over the whole view, from the top centre to the bottom centre,
 * using the colors and stops in the current GradientData. setGradientData stores the data and
 * invalidates, and each onDraw rebuilds the shader from the current size, so a resize needs no
 * extra step.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public final class GradientView extends View {
    public GradientData gradientData;
    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public final GradientData getGradientData() {
        return gradientData;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();
        int viewWidth = getWidth();

        GradientData gradient = gradientData;
        if (gradient != null) {
            // CLAMP repeats the end colors beyond the first and last stop.
            LinearGradient gradientObj = new LinearGradient(viewWidth / 2f, 0f, viewWidth / 2f, viewHeight, gradient.getColors(), gradient.getLocations(), Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradientObj);
            rect.set(0f, 0f, viewWidth, viewHeight);
        }
        // With no data ever set, the rect is still empty and nothing shows; after the data is set
        // to null, the last shader and bounds are drawn again.
        canvas.drawRect(rect, gradientPaint);
    }

    public final void setGradientData(GradientData gradientData) {
        this.gradientData = gradientData;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public GradientView(Context context) {
        super(context);
    }
}
