/*
 * Masks the drawn text with a gradient tilted 20 degrees that slides horizontally with progress.
 * onMeasure builds the gradient across the measured width. onDraw draws the text into an offscreen
 * layer, moves the gradient with a matrix and multiplies the layer by it. onDraw needs onMeasure
 * to have set the mask shader first.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

public final class ShimmerView extends ScalableTextView2 {
    public final Paint maskPaint;
    public final Rect bounds;
    public final Matrix gradientMatrix;
    public float progress;

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public ShimmerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint();
        // DST_IN keeps the pixels already in the layer and scales their alpha by the mask, so the
        // gradient only shows where text was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.maskPaint = paint;
        this.bounds = new Rect();
        this.progress = 0.5f;
        this.gradientMatrix = new Matrix();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The separate layer confines the DST_IN mask to this view's text instead of everything
        // already on the canvas.
        int saveCount = canvas.saveLayer(null, null);
        super.onDraw(canvas);
        // Slides a mask gradient tilted by 20 degrees across the view as progress goes from 0 to 1
        float tan = (float) Math.tan(Math.toRadians(20.0d));
        float width = this.bounds.width() + (this.bounds.height() * tan);
        // Example: 200x50 bounds with tan 20° ≈ 0.364 give a width of about 218.2. Progress 0
        // gives an offset of -218.2, 0.5 gives 0 and 1 gives 218.2.
        float offset = (-width) + (2 * width * this.progress);
        Shader shader = this.maskPaint.getShader();
        this.gradientMatrix.reset();
        this.gradientMatrix.setRotate(20.0f, this.bounds.width() / 2.0f, this.bounds.height() / 2.0f);
        // preTranslate applies the slide first, in the gradient's own space, and the rotation
        // about the view center comes after it.
        this.gradientMatrix.preTranslate(offset, 0.0f);
        shader.setLocalMatrix(this.gradientMatrix);
        canvas.drawRect(this.bounds, this.maskPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        this.maskPaint.setShader(new LinearGradient(0.0f, 0.0f, this.bounds.width(), 0.0f, new int[] {-1, 1828716543, -1, -1, 1291845631}, new float[] {0.0f, 0.2f, 0.5f, 0.8f, 1.0f}, Shader.TileMode.CLAMP));
    }
}
