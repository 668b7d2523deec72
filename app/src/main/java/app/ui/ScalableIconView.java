/*
 * Draws a fixed vector outline, rounded at the top and narrowing to a point at the bottom, filled
 * in fillPaint's color and traced by a white stroke. The shape is defined in a 92 by 103 unit
 * space. On the first size change both paths are built and scaled uniformly to fit, and the stroke
 * width is scaled with them. The scaled flag limits this to once, and setFillColor only recolors
 * the fill.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class ScalableIconView extends View {
    public final float baseStrokeWidth;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path fillPath;
    public final Path strokePath;
    /**
     * Set once the paths are built, so later size changes keep the first scale.
     */
    public boolean scaled;

    public ScalableIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        baseStrokeWidth = 3.5762001f;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.57692f);
        paint.setAntiAlias(true);
        strokePaint = paint;
        Paint fillPaint = new Paint();
        fillPaint.setColor(-16776961);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        this.fillPaint = fillPaint;
        fillPath = new Path();
        strokePath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill is drawn first so the stroke paints over its edge.
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(strokePath, strokePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without this guard, a second call would append another copy of the outline to each path
        // and scale the existing points again.
        if (scaled) {
            return;
        }
        // Paths are designed on a 92x103 canvas and scaled to fit
        float scale = Math.min((float) w / 92.0f, (float) h / 103.0f);
        // The scale is the smaller ratio, so the whole shape fits. For example, 184x206 gives 2,
        // while 92x206 gives min(1, 2) = 1. A first call at zero size gives scale 0 and still sets
        // scaled.
        Matrix matrix = new Matrix();
        // Scaling the stroke by the same factor keeps its thickness in proportion to the shape.
        strokePaint.setStrokeWidth(baseStrokeWidth * scale);
        matrix.setScale(scale, scale);

        // The outline is centered on x = 46, with its top at y = 15 and its widest span between x
        // = 15 and 77 at y = 46. Its sides meet in a point near y = 88.
        fillPath.moveTo(77.0f, 46.0f);
        fillPath.cubicTo(77.0f, 66.5408f, 52.4525f, 84.5135f, 47.0453f, 88.2233f);
        fillPath.cubicTo(46.4019f, 88.6647f, 45.5981f, 88.6647f, 44.9547f, 88.2233f);
        fillPath.cubicTo(39.5475f, 84.5135f, 15.0f, 66.5408f, 15.0f, 46.0f);
        fillPath.cubicTo(15.0f, 28.8792f, 28.8792f, 15.0f, 46.0f, 15.0f);
        fillPath.cubicTo(63.1208f, 15.0f, 77.0f, 28.8792f, 77.0f, 46.0f);
        fillPath.close();
        fillPath.transform(matrix);

        // The same outline inset by 1.7885 units, which is half the 3.5769 stroke width, so the
        // stroke's outer edge lines up with the fill's edge.
        strokePath.moveTo(75.2115f, 46.0f);
        strokePath.cubicTo(75.2115f, 55.5903f, 69.4499f, 64.7949f, 62.7246f, 72.2229f);
        strokePath.cubicTo(56.0452f, 79.6f, 48.6842f, 84.9299f, 46.0335f, 86.7485f);
        strokePath.cubicTo(45.9995f, 86.7656f, 45.9987f, 86.7654f, 45.9977f, 86.7651f);
        strokePath.cubicTo(45.9942f, 86.764f, 45.9835f, 86.7602f, 45.9665f, 86.7485f);
        strokePath.cubicTo(43.3158f, 84.9299f, 35.9548f, 79.6f, 29.2754f, 72.2229f);
        strokePath.cubicTo(22.5501f, 64.7949f, 16.7885f, 55.5903f, 16.7885f, 46.0f);
        strokePath.cubicTo(16.7885f, 29.8669f, 29.8669f, 16.7885f, 46.0f, 16.7885f);
        strokePath.cubicTo(62.1331f, 16.7885f, 75.2115f, 29.8669f, 75.2115f, 46.0f);
        strokePath.close();
        strokePath.transform(matrix);
        scaled = true;
    }

    public final void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }
}
