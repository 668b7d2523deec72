/*
 * Strokes a rounded-rectangle outline in the theme color R.attr.zb, 3dp wide with 4dp corners. The
 * path is rebuilt on each draw and then scaled and shifted by a reused matrix. If the attribute
 * doesn't resolve, the paint keeps its default color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class OutlineRoundRectView extends View {
    public final Paint strokePaint;
    public final Path path;
    public final Matrix matrix;

    public OutlineRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.zb, context);
        if (color != null) {
            paint.setColor(color);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(MathKt.roundToInt(DpConverter2.dpToPx(3)));
        strokePaint = paint;
        path = new Path();
        matrix = new Matrix();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float w = getWidth() - 3f;
        float h = getHeight() - 3f;

        float radius = MathKt.roundToInt(DpConverter2.dpToPx(4));
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};

        path.reset();
        path.addRoundRect(0f, 0f, w, h, radii, Path.Direction.CW);
        matrix.reset();
        matrix.setScale(2f, 2f);
        // Scaling and then translating maps (x, y) to (2x + 2, 2y - h). For a 100px-tall view h is
        // 97, so the top edge moves to y -97, the bottom edge to y 97, and the right edge lands
        // past the view width.
        matrix.postTranslate(2f, -h);
        path.transform(matrix);

        canvas.drawPath(path, strokePaint);
    }
}
