/*
 * Fills the right part of the view in the theme color R.attr.dz, bounded on the left by a curve
 * that bulges toward the middle; the fill is transparent when the attribute doesn't resolve. The
 * curve depth is a fraction of the width, read once from FeedLongPressSpeedUpConfig at
 * construction, and the path is rebuilt on every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class LeftCurveView extends View {
    public final Paint paint;
    public final Path path;
    public final float curveRatio;

    // Bit 2 of defaultsMask drops the attribute set.
    public LeftCurveView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        this.path = new Path();
        Paint paint = new Paint();
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.dz, context);
        paint.setColor(color != null ? color : 0);
        this.paint = paint;
        float curveWidthRatio = FeedLongPressSpeedUpConfig.feedLongPressSpeedUpWidthRatio;
        // Ratios outside (0, 0.5] fall back to 0.25: both 0.6 and 0 give 0.25, while 0.3 is kept.
        this.curveRatio = (curveWidthRatio <= 0f || curveWidthRatio > 0.5f) ? 0.25f : curveWidthRatio;
    }

    public LeftCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // For a 400px-wide view at ratio 0.25, ratio is 100, the curve's deepest point is x 300 at
        // half height, and its ends sit at x 356 on the top and bottom edges.
        float ratio = curveRatio * getWidth();
        float pathX = getWidth() - ratio;
        float offset = getWidth() - (ratio * 0.44f);
        path.reset();
        path.moveTo(offset, 0f);
        path.quadTo(pathX, getHeight() * 0.21f,
                pathX, getHeight() * 0.5f);
        path.quadTo(pathX, getHeight() * 0.78f,
                offset, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), 0f);
        path.lineTo(offset, 0f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
