/*
 * Fills the largest circle that fits in the bounds, centered at half the width and half the
 * height, with a vertical linear gradient through colors. The shader is rebuilt on each draw from
 * the current bounds height.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GradientCircleDrawable extends Drawable {

    public final Paint paint;

    public final int[] colors;

    public final float[] positions;

    public GradientCircleDrawable(float[] fArr, int[] iArr) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        this.paint = paint;
        this.colors = iArr;
        this.positions = fArr;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        float min = Math.min(width, height) / 2.0f;
        // Vertical gradient spanning from the first to the last relative position of the bounds' height.
        LinearGradient linearGradient = new LinearGradient(0.0f, DimenUtils.dpToPx(this.positions[0] * getBounds().height()), 0.0f, DimenUtils.dpToPx(getBounds().height() * this.positions[this.positions.length - 1] + 1), this.colors, (float[]) null, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
        canvas.save();
        canvas.drawCircle(width / 2.0f, height / 2.0f, min, this.paint);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
