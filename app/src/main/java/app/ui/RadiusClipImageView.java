/*
 * Clips an image view's drawing to a rounded rectangle spanning the full view, using the radius
 * last passed to setRadius. Any runtime failure while drawing goes to a crash checker and is then
 * rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class RadiusClipImageView extends AppCompatImageView {

    public RadiusClipImageView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);
    }

    public float radius;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // The path and rectangle are reused across frames. The path is reset first so each
            // draw holds only the current shape, and bounds come from the current size so a resize
            // needs no extra step.
            clipPath.reset();
            bounds.set(0f, 0f, getWidth(), getHeight());
            clipPath.addRoundRect(
                    bounds,
                    radius,
                    radius,
                    Path.Direction.CW
            );
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
