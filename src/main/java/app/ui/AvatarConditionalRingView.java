/*
 * Draws an avatar clipped to the part of its circle left over after a larger, offset circle is cut
 * away, with an optional stroked outline along the cut edge. onSizeChanged rebuilds the clip
 * outline from the size variant each time the view's size changes. onDraw clips to that outline,
 * lets AvatarView draw the image and strokes the outline only when both drawBorder and
 * borderEnabled are true. The paths and regions are fields that are reused on every rebuild.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarConditionalRingView extends AvatarView {

    public final Paint borderPaint;

    /**
     * Sets how much larger the cutout circle is than the avatar: 3dp for a size variant above 48,
     * 2dp above 30, otherwise 1dp, so a variant of exactly 48 gets 2dp.
     */
    private final float getInnerSize() {
        int innerSize;
        if (getSizeVariant() > 48) {
            innerSize = 3;
        } else if (getSizeVariant() > 30) {
            innerSize = 2;
        } else {
            innerSize = 1;
        }
        float result = DpConverter.dpToPx(innerSize);
        return result;
    }

    /**
     * The paint is built after super, so the border color and stroke width come from attributes
     * AvatarView has already parsed; ringPath stays an empty path until the first size change.
     */
    public AvatarConditionalRingView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public AvatarConditionalRingView(Context context, AttributeSet attrs) {
        // The two-argument form uses R.attr.wr as the default style attribute.
        this(context, attrs, R.attr.wr);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The geometry follows getSizePx, the size variant in pixels, not the w and h passed in,
        // so the shape assumes a sizePx square.
        this.cutoutOffset = (float)getSizePx() / 3.0F;
        // Paths and regions are reused fields, so they are cleared before the new shapes are
        // added.
        this.innerCirclePath.reset();
        this.outerCirclePath.reset();
        this.innerRegion.setEmpty();
        this.ringRegion.setEmpty();
        this.boundsRegion.setEmpty();
        float radius = (float)getSizePx() * 0.5F;
        // The cutout centre moves left and down by a third of the size: for sizePx 96 the radius
        // is 48, the offset is 32, and the cutout sits at (16, 80) with radius 48 plus
        // getInnerSize.
        this.innerCirclePath.addCircle(radius - this.cutoutOffset, radius + this.cutoutOffset, radius + getInnerSize(), Path.Direction.CW);
        this.outerCirclePath.addCircle(radius, radius, radius, Path.Direction.CW);
        this.boundsRegion.set(0, 0, getSizePx(), getSizePx());
        this.innerRegion.setPath(this.innerCirclePath, this.boundsRegion);
        this.ringRegion.setPath(this.outerCirclePath, this.boundsRegion);
        // Both circles become regions bounded by the square, and the cutout is subtracted;
        // getBoundaryPath returns the outline of what remains.
        this.ringRegion.op(this.innerRegion, Region.Op.DIFFERENCE);
        this.ringPath = this.ringRegion.getBoundaryPath();
        // The stroke width is refreshed because getAvatarStrokeWidth may have changed since the
        // constructor ran.
        this.borderPaint.setStrokeWidth(getAvatarStrokeWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // Restoring to the saved count in finally keeps the clip from reaching later drawing,
            // even when drawing throws.
            int count = canvas.save();
            try {
                canvas.clipPath(this.ringPath);
                super.onDraw(canvas);
                if (this.drawBorder && this.borderEnabled) {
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

    public final Path innerCirclePath;
    public final Path outerCirclePath;
    public final Region innerRegion;
    public final Region ringRegion;
    public final Region boundsRegion;
    public boolean drawBorder;
    public Path ringPath;
    public float cutoutOffset;
    /**
     * This is false unless set, so the outline is not drawn until a caller enables it.
     */
    public boolean borderEnabled;
}
