/*
 * Draws the SafeImageView image and then a thin circular stroke just inside the left and right
 * edges, in a color resolved from the theme. The border is drawn only while shouldDrawBorder is
 * true and a paint exists. Turning the flag off drops the paint, and turning it back on rebuilds
 * it. Drawing failures are passed to BitmapCrashChecker.doCheck and rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class BorderImageView extends SafeImageView {
    public boolean shouldDrawBorder = true;
    public Paint borderPaint;

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        borderPaint = getPaint();
    }

    /**
     * Builds an anti-aliased stroke 0.5dp wide. If the theme attribute does not resolve, the color
     * is 0, which is fully transparent.
     */
    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.mt, getContext());
        paint.setColor(color == null ? 0 : color);
        paint.setStrokeWidth(DimensionUtils2.toPx(DpConverter2.dp(.5d)));
        return paint;
    }

    public final boolean getShouldDrawBorder() {
        return shouldDrawBorder;
    }

    /**
     * Takes effect on the next draw; it does not invalidate the view.
     */
    public final void setShouldDrawBorder(boolean z) {
        this.shouldDrawBorder = z;
        if (!z) {
            borderPaint = null;
        } else if (borderPaint == null) {
            borderPaint = getPaint();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (shouldDrawBorder) {
                Paint paint = borderPaint;
                if (paint != null) {
                    // The radius is half the width minus half the stroke, so the stroke stays
                    // inside the side edges. A width of 100 with a 2px stroke gives radius 49,
                    // covering 48 to 50 from the center. The height is used only to center the
                    // circle.
                    canvas.drawCircle((float) getWidth() / 2f, (float) getHeight() / 2f, (((float) getWidth()) / 2f) - ((float) paint.getStrokeWidth() / 2), paint);
                }
            }
        } catch(RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }
}
