/*
 * Holds the paints, sizes and shader-positioning helper shared by the two-circle preview
 * renderers, with no-op draw, reset and start hooks that subclasses override. The constructor
 * computes every size once from display helpers, so the dimensions are fixed for each instance.
 * Subclass draw methods set the bitmap shaders and call applyShaderMatrix to map each bitmap onto
 * its circle.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class BaseShaderView {
    public final Paint bitmapPaint;
    public final Paint clearPaint;
    /**
     * Outer size of a circle: the circle size plus one ring width on each side.
     */
    public final float diameter;
    public Bitmap firstBitmap;
    public BitmapShader firstShader;
    public final float ringWidth;
    public Bitmap secondBitmap;
    public BitmapShader secondShader;
    public final Paint strokePaint;
    public final float strokeWidth;

    /**
     * Distance between the two circle centers, because subclasses place the centers overlap/2 on
     * either side of the middle.
     */
    public final float overlap;

    public int state;
    public final boolean reverse;
    public final Paint secondPaint;
    /**
     * Scratch matrix shared by every applyShaderMatrix call; each call overwrites it with setScale
     * before using it.
     */
    public final Matrix matrix;

    public BaseShaderView(boolean z) {
        this.reverse = z;

        this.ringWidth = DisplayUtils.getRingWidth();
        this.strokeWidth = DimenUtils3.toPixelSize(DpConverter.dpToPx(1.5));
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.matrix = new Matrix();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-65536);
        paint.setStrokeWidth(this.strokeWidth);
        this.strokePaint = paint;

        this.diameter = (DisplayUtils.getCircleSize() + DisplayUtils.getRingWidth() * 2);
        Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR erases the pixels under the shape, which shows as transparency only when the shape
        // is drawn into a saved layer.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clearPaint;

        this.overlap = (0.76f * DisplayUtils.getCircleSize());
    }

    // Scales the shader so a bitmap of the given width fills the circle centered at the given point.
    public final void applyShaderMatrix(BitmapShader bitmapShader, int i, float paramFloat2, float paramFloat3) {
        // Maps bitmap width i onto the diameter: f1 is the scale, f2 the scaled width (about the
        // diameter) and f3 half of that. For diameter 200 and width 100, the scale is 2 and the
        // top-left corner moves to the center minus 100 on both axes. Height is scaled by the same
        // factor, so only a square bitmap ends up centered vertically.
        float f1 = this.diameter / i;
        float f2 = i * f1;
        float f3 = f2 / 2.0F;
        this.matrix.setScale(f1, f1);
        this.matrix.postTranslate(paramFloat2 - f3, paramFloat3 - f3);
        if (bitmapShader != null) {
            bitmapShader.setLocalMatrix(this.matrix);
        }
    }

    public void draw(PreviewView previewView, Canvas canvas) {
    }

    public void reset() {
    }

    /**
     * The base start only resets, and subclasses replace it with their own animation.
     */
    public void start(PreviewView previewView, Bitmap bitmap, long duration) {

        reset();
    }
}
