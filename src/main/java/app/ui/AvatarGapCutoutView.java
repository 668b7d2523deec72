/*
 * Draws an avatar with a circular bite taken out of its right side, leaving a gap beside a
 * neighbouring shape. cutoutOffset and gapSize can be set from outside, and each setter rebuilds
 * the clip outline at once when the view already has a size. onSizeChanged fills in defaults for
 * values that are still zero and then builds the outline. onDraw clips the avatar image to the
 * outline and strokes the outline when drawBorder is true.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class AvatarGapCutoutView extends AvatarView {

    /**
     * The default gap is 3dp for a size variant of 48 or more and 2dp below that.
     */
    private final float getDefaultGapSize() {
        int factor;
        if (getSizeVariant() >= 48) {
            factor = 3;
        } else {
            factor = 2;
        }
        return DpConverter.dpToPx(factor);
    }

    // Outer circle minus a circle shifted right by cutoutOffset and enlarged by gapSize.
    public final Path buildRingPath() {
        // The paths and regions are shared fields, so each rebuild clears them before adding
        // shapes.
        this.innerCirclePath.reset();
        this.outerCirclePath.reset();
        this.innerRegion.setEmpty();
        this.ringRegion.setEmpty();
        this.boundsRegion.setEmpty();
        float radius = (float) 0.5f * getSizePx();
        // The shift is horizontal only: with sizePx 96 and the default offset 67.2, the cutout is
        // centred at (115.2, 48), so on the centre line the avatar ends at x = 67.2 minus gapSize.
        this.innerCirclePath.addCircle(radius + this.cutoutOffset, radius, radius + this.gapSize, Path.Direction.CW);
        this.outerCirclePath.addCircle(radius, radius, radius, Path.Direction.CW);
        // Both circles are clipped to the sizePx square before the cutout is subtracted.
        this.boundsRegion.set(0, 0, getSizePx(), getSizePx());
        this.innerRegion.setPath(this.innerCirclePath, this.boundsRegion);
        this.ringRegion.setPath(this.outerCirclePath, this.boundsRegion);
        this.ringRegion.op(this.innerRegion, Region.Op.DIFFERENCE);
        return this.ringRegion.getBoundaryPath();
    }

    public AvatarGapCutoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        // ringPath starts empty, and the paint takes the border color and stroke width that
        // AvatarView has already resolved.
        super(context, attrs, defStyleAttr);
        this.innerCirclePath = new Path();
        this.outerCirclePath = new Path();
        this.innerRegion = new Region();
        this.ringRegion = new Region();
        this.boundsRegion = new Region();
        this.ringPath = new Path();
        this.drawBorder = true;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getAvatarBorderColor());
        paint.setStrokeWidth(getAvatarStrokeWidth());
        paint.setAntiAlias(true);
        this.borderPaint = paint;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero means "not set": a value of 0 passed to a setter is replaced here by 0.7 times
        // sizePx on the next size change.
        if (this.cutoutOffset == 0.0f) {
            this.cutoutOffset = 0.7f * (float)getSizePx();
        }
        if (this.gapSize == 0.0f) {
            this.gapSize = getDefaultGapSize();
        }
        this.ringPath = buildRingPath();
        // The stroke width is refreshed in case getAvatarStrokeWidth has changed since
        // construction.
        this.borderPaint.setStrokeWidth(getAvatarStrokeWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // The clip is undone in finally so that it does not affect later drawing when drawing
            // throws.
            int count = canvas.save();
            try {
                canvas.clipPath(this.ringPath);
                super.onDraw(canvas);
                if (this.drawBorder) {
                    canvas.drawPath(this.ringPath, this.borderPaint);
                }
            } finally {
                canvas.restoreToCount(count);
            }
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After the framework detach, the view is passed to ViewCleaner.clean.
        ViewCleaner.clean(this);
    }

    /**
     * An unchanged value does nothing; before layout, the value is only stored, and onSizeChanged
     * builds the outline from it later.
     */
    public final void setCutoutOffset(float value) {
        if (this.cutoutOffset != value) {
            this.cutoutOffset = value;
            if (getWidth() > 0 && getHeight() > 0) {
                this.ringPath = buildRingPath();
                invalidate();
            }
        }
    }

    /**
     * Works like setCutoutOffset: the outline is rebuilt and redrawn only when the value changes
     * and the view has a non-zero width and height.
     */
    public final void setGapSize(float value) {
        if (this.gapSize != value) {
            this.gapSize = value;
            if (getWidth() > 0 && getHeight() > 0) {
                this.ringPath = buildRingPath();
                invalidate();
            }
        }
    }

    public final Path innerCirclePath;
    public final Path outerCirclePath;
    public final Region innerRegion;
    public final Region ringRegion;
    public final Region boundsRegion;
    public boolean drawBorder;
    public Path ringPath;
    public final Paint borderPaint;
    public float cutoutOffset;
    public float gapSize;
}
