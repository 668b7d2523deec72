/*
 * Draws an image view's content clipped to a rounded rectangle whose radius starts at
 * DpConverter2.toDp(8) and can be changed at runtime, with a flag to draw without clipping.
 * Drawing errors go to a crash checker and are rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class RoundedCornerImageView extends AppCompatImageView {

    /**
     * Anti-aliased and fully transparent, this paint is used only for the round-rect fill drawn
     * under the image.
     */
    public final Paint paint;
    public final RectF bounds;
    public final Path clipPath;
    public float cornerRadius;

    public RoundedCornerImageView(
            Context context,
            AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.TRANSPARENT);
        this.bounds = new RectF();
        this.clipPath = new Path();
        this.cornerRadius = DpConverter2.toDp(8);
    }

    /**
     * When false, drawClipped skips all clipping and draws the image as is.
     */
    public boolean clipEnabled = true;

    public final void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Requests a redraw so the new radius shows without waiting for some other change.
        invalidate();
    }

    public final void drawClipped(Canvas canvas) {
        if (!clipEnabled) {
            super.onDraw(canvas);
            return;
        }
        // The save count is kept so restoreToCount below removes the clip, which stops it from
        // affecting anything drawn on this canvas after the image.
        int save = canvas.save();
        bounds.set(0f, 0f, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(
                bounds,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
        );
        canvas.clipPath(clipPath);
        canvas.drawRoundRect(
                bounds,
                cornerRadius,
                cornerRadius,
                paint
        );
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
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
}
