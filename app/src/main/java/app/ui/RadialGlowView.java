/*
 * Draws a circular glow in glowColor, opaque at the view center and fading to transparent at the
 * edge of the largest circle that fits. setColor stores the color, and onDraw rebuilds the radial
 * shader on every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class RadialGlowView extends View {
    public final Paint paint;
    public int glowColor;

    public RadialGlowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowColor = -1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        // The radius is the smaller half-dimension; a 200x100 view gives center (100,50) and
        // radius 50.
        float min = Math.min(width, height);
        // Opaque color at the center fading to fully transparent at the edge
        RadialGradient radialGradient = new RadialGradient(width, height, min, new int[]{this.glowColor | -16777216, this.glowColor & 16777215}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        // Both stops keep glowColor's low 24 color bits. The OR sets the top byte and the AND mask
        // clears it, so only alpha changes outward.
        this.paint.setShader(radialGradient);
        canvas.drawCircle(width, height, min, this.paint);
    }

    public final void setColor(int i) {
        this.glowColor = i;
        invalidate();
    }
}
