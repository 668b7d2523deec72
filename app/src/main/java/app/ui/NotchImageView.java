/*
 * Image view whose entire draw is clipped to a path with rounded corners on three sides and a
 * notch in one top corner. The notch is top-right for left-to-right layouts and top-left for
 * right-to-left. draw rebuilds the shared clipPath from the current size and layout direction on
 * every call, clips the canvas, then draws normally. The corner and notch sizes are fixed in the
 * constructor, and paint is exposed through getPaint. onDraw reports runtime errors to
 * BitmapCrashChecker before rethrowing, and ViewCleaner runs after detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class NotchImageView extends SmartImageView {

    public final float bottomLeftRadius;
    public final float topLeftRadius;
    public final float bottomRightRadius;
    public final float topRightRadius;
    public final float notchRadius;
    public final float notchSize;
    /**
     * Reused on every draw and reset first, so geometry from an earlier size or direction never
     * carries over.
     */
    public final android.graphics.Path clipPath;
    public final android.graphics.Paint paint;


    public NotchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bottomLeftRadius = ViewUtils.dpToPx(4f);
        topLeftRadius = ViewUtils.dpToPx(4f);
        bottomRightRadius = ViewUtils.dpToPx(4f);
        topRightRadius = ViewUtils.dpToPx(4f);
        notchRadius = ViewUtils.dpToPx(8);
        notchSize = ViewUtils.dpToPx(10);
        clipPath = new android.graphics.Path();

        android.graphics.Paint newPaint = new android.graphics.Paint();
        newPaint.setColor(-65536);
        paint = newPaint;
    }

    /**
     * Overriding draw rather than onDraw applies the clip to the whole View.draw pass, including
     * background and foreground, not just the image.
     */
    @Override
    public final void draw(Canvas canvas) {
        android.graphics.Path p = clipPath;
        p.reset();
        // In RTL the notch sits top-left and the top-right corner is
        // rounded; in LTR the notch is top-right and the top-left corner is rounded.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            p.moveTo(getWidth() - topRightRadius, 0.0F);
            // The arc starts at 270 degrees (top of the corner oval) and sweeps 90 to its right
            // side, rounding the top-right corner with radius topRightRadius.
            p.arcTo(getWidth() - topRightRadius * 2, 0.0F, getWidth(), topRightRadius * 2, 270.0F, 90.0F, false);
        } else {
            // The notch outline starts on the top edge at notchRadius + notchSize from the right,
            // drops down, curves back and meets the right edge at the same depth. This leaves a
            // square of that size cut away with a curved inner edge.
            p.moveTo(getWidth() - notchRadius - notchSize, 0.0F);
            p.lineTo(getWidth() - notchRadius - notchSize, notchRadius);
            p.arcTo(getWidth() - notchRadius - notchSize, 0.0F, getWidth(), notchRadius + notchSize, 180.0F, -90.0F, false);
            p.lineTo(getWidth(), notchRadius + notchSize);
        }

        // Both directions share this part: down the right edge, the bottom-right arc, along the
        // bottom, then the bottom-left arc.
        p.lineTo(getWidth(), getHeight() - bottomRightRadius);
        p.arcTo(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight(), 0.0F, 90.0F, false);
        p.lineTo(bottomLeftRadius, getHeight());
        p.arcTo(0.0F, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight(), 90.0F, 90.0F, false);
        if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirror of the left-to-right notch: up the left edge to depth notchRadius +
            // notchSize, curving to the top edge at x = notchRadius + notchSize.
            p.lineTo(0.0F, notchRadius + notchSize);
            p.lineTo(notchRadius, notchRadius + notchSize);
            p.arcTo(0.0F, 0.0F, notchRadius + notchSize, notchRadius + notchSize, 90.0F, -90.0F, false);
            p.lineTo(notchRadius + notchSize, 0.0F);
        } else {
            p.lineTo(0.0F, topLeftRadius);
            p.arcTo(0.0F, 0.0F, topLeftRadius * 2, topLeftRadius * 2, 180.0F, 90.0F, false);
        }

        // close draws the top edge back to the first moveTo point, completing the outline.
        p.close();
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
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
