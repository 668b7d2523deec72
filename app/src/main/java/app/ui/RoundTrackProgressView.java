/*
 * Draws a thin vertical rounded track down the view's centre with a circular knob whose vertical
 * position follows a 0 to 1 progress value. setProgress clamps the value and invalidates; onDraw
 * derives all geometry from the current size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import kotlin.ranges.RangesKt;

public final class RoundTrackProgressView extends View {
    public final Paint paint;
    public float progress;
    public RoundTrackProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        this.paint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float lineThickness = 3 * getResources().getDisplayMetrics().density;
        float circleRadius = 45 * getResources().getDisplayMetrics().density;
        // The track is 3 dp wide, centred horizontally and full height, with corner radii of 45
        // dp.
        canvas.drawRoundRect(new RectF((viewWidth - lineThickness) / 2, 0, (viewWidth + lineThickness) / 2, viewHeight), circleRadius, circleRadius, paint);
        // The knob's radius is a quarter of the view width, and its centre runs from the top edge
        // at 0 to the bottom edge at 1. With height 200 and progress 0.25 it sits at y = 50.
        canvas.drawCircle(viewWidth / 2, viewHeight * progress, viewWidth / 2 / 2, this.paint);
    }

    public final void setProgress(float v) {
        this.progress = RangesKt.coerceIn(v, 0f, 1f);
        invalidate();
    }
}
