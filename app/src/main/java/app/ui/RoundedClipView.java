/*
 * Image view that clips its image to a rounded rectangle inset by the padding. Each onDraw calls
 * drawClipped, which refreshes bounds from the current size and padding, rebuilds clipPath with
 * the current radius and clips before the base draw. setRadius swaps the radius and requests a
 * redraw. Runtime draw errors go to BitmapCrashChecker and are rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

/**
 * Rounded clipping image view
 */
public final class RoundedClipView extends DraweeImageView {
    public float radius;
    public final RectF bounds;
    public final Path clipPath;

    public RoundedClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The default radius is 10 dp scaled by display density, for example 30 px at density 3.
        float dp = 10 * getResources().getDisplayMetrics().density;
        radius = dp;
        bounds = new RectF(0f, 0f, 0f, 0f);
        clipPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            drawClipped(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    public final void setRadius(float r) {
        radius = r;
        invalidate();
    }

    public final void drawClipped(Canvas canvas) {
        // Bounds follow the padding. A 200x100 view with 8 px padding on every side gives
        // (8,8)-(192,92), so the padding area is clipped away too.
        bounds.left = getPaddingLeft();
        bounds.right = getWidth() - getPaddingRight();
        bounds.top = getPaddingTop();
        bounds.bottom = getHeight() - getPaddingBottom();

        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
