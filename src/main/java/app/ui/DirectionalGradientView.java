/*
 * Fills the view with a horizontal fade between a theme color and transparent, and the direction
 * chooses which side is solid. updateShader rebuilds the shader from the current width and
 * redraws. onSizeChanged and setDirection both call it, so a direction set before layout takes
 * effect at the first size change.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DirectionalGradientView extends View {
    public GradientDirection direction;
    public final Paint gradientPaint;
    public final int themeColor;

    public DirectionalGradientView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.direction = GradientDirection.START;
        this.gradientPaint = new Paint();
        Integer color = ThemeAttrResolver2.resolveColorAttr(R.attr.bw, context);
        // Falls back to 0 when the attribute does not resolve, which leaves both solid stops
        // transparent.
        this.themeColor = color != null ? color.intValue() : 0;
    }

    public final GradientDirection getDirection() {
        return this.direction;
    }

    public final void updateShader() {
        int width = getWidth();
        // Skipped while the view has no width; any shader from an earlier positive width stays in
        // place.
        if (width <= 0) {
            return;
        }
        int[] colors;
        float[] positions;
        switch (this.direction) {
            // START keeps the solid color from the left edge to about 77% of the width, then fades
            // to transparent at the right.
            case START:
                colors = new int[]{this.themeColor, this.themeColor, 0};
                positions = new float[]{0.0f, 0.7692308f, 1.0f};
                break;
            // END mirrors START: transparent at the left, reaching the solid color at about 23%
            // and holding it to the right edge.
            case END:
                colors = new int[]{0, this.themeColor, this.themeColor};
                positions = new float[]{0.0f, 0.23076922f, 1.0f};
                break;
            default:
                // Reached by any direction other than START and END.
                throw new NoWhenBranchException();
        }
        // y is 0 at both ends, so the color varies only across x.
        this.gradientPaint.setShader(new LinearGradient(0.0f, 0.0f, (float) width, 0.0f, colors, positions, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.gradientPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public final void setDirection(GradientDirection value) {
        this.direction = value;
        updateShader();
    }
}
