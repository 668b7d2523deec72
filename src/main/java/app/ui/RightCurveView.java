/*
 * Fills the left part of the view in the theme color R.attr.dz, bounded on the right by a curve
 * that bulges toward the middle. It uses the same clamped width ratio from
 * FeedLongPressSpeedUpConfig as LeftCurveView, read once at construction.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RightCurveView extends View {
    public final Paint paint;
    public final Path path;
    public final float curveRatio;

    // Bit 2 of defaultsMask drops the attribute set.
    public RightCurveView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        this.path = new Path();
        Paint paint = new Paint();
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.dz, context);
        paint.setColor(color != null ? color : 0);
        this.paint = paint;
        float curveWidthRatio = FeedLongPressSpeedUpConfig.feedLongPressSpeedUpWidthRatio;
        // Ratios outside (0, 0.5] become 0.25, so the curve never reaches past the middle of the
        // view.
        this.curveRatio = (curveWidthRatio <= 0f || curveWidthRatio > 0.5f) ? 0.25f : curveWidthRatio;
    }

    public RightCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // For a 400px-wide view at ratio 0.25, x is 100 and furthestPoint is 56, so the edge runs
        // from (56, 0) out to (100, h/2) and back to (56, h).
        float x = curveRatio * getWidth();
        float furthestPoint = 0.56f * x;
        path.reset();
        // After reset the path starts at (0, 0), so this first segment runs along the top edge
        // without a moveTo.
        path.lineTo(furthestPoint, 0f);
        path.quadTo(x, getHeight() * 0.21f,
                x, getHeight() * 0.5f);
        path.quadTo(x, getHeight() * 0.78f,
                furthestPoint, getHeight());
        path.lineTo(0f, getHeight());
        path.lineTo(0f, 0f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
