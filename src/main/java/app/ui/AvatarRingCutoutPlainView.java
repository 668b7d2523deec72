/*
 * Draws an avatar clipped to the part of its circle left over after a slightly larger circle,
 * shifted left and down by five twelfths of the size, is cut away. onSizeChanged recomputes the
 * offset and rebuilds the clip outline from the size variant. onDraw clips the avatar image to
 * that outline and strokes it when drawBorder is true. onDrawForeground applies the same clip, so
 * foreground drawing follows the same shape.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class AvatarRingCutoutPlainView extends AvatarView {

    public final Paint borderPaint;

    /**
     * The cutout circle's radius exceeds the avatar's by 3dp for a size variant of 48 or more and
     * by 2dp below that.
     */
    private final float getInnerSize() {
        int innerSize;
        if (getSizeVariant() >= 48) {
            innerSize = 3;
        } else {
            innerSize = 2;
        }
        float result = DpConverter.dpToPx(innerSize);
        return result;
    }

    public AvatarRingCutoutPlainView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Once super has parsed the attributes, the border paint reads the color and stroke width
        // from it; ringPath stays empty until the first size change.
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

    public AvatarRingCutoutPlainView(Context context, AttributeSet attrs) {
        // The two-argument form passes 0, so no default style attribute applies.
        this(context, attrs, 0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For sizePx 96 the offset is 40, so the cutout is centred at (8, 88) with radius 48 plus
        // getInnerSize, taking away the lower-left of the avatar.
        this.cutoutOffset = (float)getSizePx() * 0.41666666F;
        // The reused paths and regions are cleared before the new shapes are added.
        this.innerCirclePath.reset();
        this.outerCirclePath.reset();
        this.innerRegion.setEmpty();
        this.ringRegion.setEmpty();
        this.boundsRegion.setEmpty();
        float radius = (float)getSizePx() * 0.5F;
        this.innerCirclePath.addCircle(radius - this.cutoutOffset, radius + this.cutoutOffset, radius + getInnerSize(), Path.Direction.CW);
        this.outerCirclePath.addCircle(radius, radius, radius, Path.Direction.CW);
        // Both regions are bounded by the sizePx square, not by the w and h passed in.
        this.boundsRegion.set(0, 0, getSizePx(), getSizePx());
        this.innerRegion.setPath(this.innerCirclePath, this.boundsRegion);
        this.ringRegion.setPath(this.outerCirclePath, this.boundsRegion);
        // Subtracting the shifted circle leaves the visible area, and getBoundaryPath turns it
        // into the clip and border outline.
        this.ringRegion.op(this.innerRegion, Region.Op.DIFFERENCE);
        this.ringPath = this.ringRegion.getBoundaryPath();
        // The stroke width is refreshed because getAvatarStrokeWidth may differ from its value at
        // construction.
        this.borderPaint.setStrokeWidth(getAvatarStrokeWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            int count = canvas.save();
            try {
                // The image is drawn inside the clip, and the border is stroked along the same
                // outline.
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
    public final void onDrawForeground(Canvas canvas) {
        // Foreground content is clipped to the same shape, and the clip is undone in finally.
        int count = canvas.save();
        try {
            canvas.clipPath(this.ringPath);
            super.onDrawForeground(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After the framework detach, the view is handed to ViewCleaner.clean.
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
}
