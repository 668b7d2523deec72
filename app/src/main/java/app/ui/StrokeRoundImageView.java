/*
 * Image view that clips its image to a rectangle with 2 dp rounded corners, then strokes a 0.5 dp
 * outline of the same shape in a theme color. onDraw rebuilds path from the current size every
 * frame, saves the canvas, clips, draws the image, restores, and draws the outline last. Runtime
 * draw errors go to BitmapCrashChecker and are rethrown, and ViewCleaner runs after detach.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class StrokeRoundImageView extends SmartImageView {
    public final float cornerRadius;
    public final Paint strokePaint;
    public final android.graphics.Path path;


    public StrokeRoundImageView(FragmentActivity context) {
        super(context);

        float strokeWidth = DisplayUtils.dpToPxSystem(Float.valueOf(0.5F));
        cornerRadius = DisplayUtils.dpToPxSystem(Float.valueOf(2.0F));
        int mediumStrokeColor = ThemeUtils.getAttrColor(R.attr.mt, context);
        Paint newPaint = new android.graphics.Paint();
        newPaint.setAntiAlias(true);
        newPaint.setColor(mediumStrokeColor);
        newPaint.setStrokeWidth(strokeWidth);
        newPaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint = newPaint;
        path = new android.graphics.Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            this.path.reset();
            // The path is rebuilt on each draw, so it always matches the current width and height
            // without a size callback.
            this.path.addRoundRect(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), this.cornerRadius, this.cornerRadius, android.graphics.Path.Direction.CW);
            canvas.save();
            canvas.clipPath(this.path);
            super.onDraw(canvas);
            // Restoring before the stroke leaves the outline unclipped. A stroke centred on the
            // path would otherwise lose its outer half.
            canvas.restore();
            canvas.drawPath(this.path, this.strokePaint);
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
}
