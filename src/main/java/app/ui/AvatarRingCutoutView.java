/*
 * Draws an avatar clipped to the part of its circle left over after a slightly larger circle,
 * shifted left and down by a third of the size, is cut away. onSizeChanged recomputes the offset
 * and rebuilds the clip outline from the size variant on every size change. onDraw clips the
 * avatar image to the outline and strokes the outline when drawBorder is true. onDrawForeground
 * uses the same clip, so overlays keep the shape too.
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

public final class AvatarRingCutoutView extends AvatarView {

    public final Paint borderPaint;

    /**
     * The cutout is 3dp larger than the avatar for a size variant of 48 or more and 2dp larger
     * otherwise, so a variant of exactly 48 gets 3dp here.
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

    public AvatarRingCutoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The border paint takes the color and stroke width AvatarView has already resolved, and
        // ringPath is empty until onSizeChanged runs.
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

    public AvatarRingCutoutView(Context context, AttributeSet attrs) {
        // The two-argument form supplies R.attr.wr as the default style attribute.
        this(context, attrs, R.attr.wr);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For sizePx 96 the offset is 32, so the cutout is centred at (16, 80) with radius 48 plus
        // getInnerSize.
        this.cutoutOffset = (float)getSizePx() / 3.0F;
        // The paths and regions are reused, so their old shapes are cleared first.
        this.innerCirclePath.reset();
        this.outerCirclePath.reset();
        this.innerRegion.setEmpty();
        this.ringRegion.setEmpty();
        this.boundsRegion.setEmpty();
        float radius = (float)getSizePx() * 0.5F;
        this.innerCirclePath.addCircle(radius - this.cutoutOffset, radius + this.cutoutOffset, radius + getInnerSize(), Path.Direction.CW);
        this.outerCirclePath.addCircle(radius, radius, radius, Path.Direction.CW);
        // The regions are bounded by a square of getSizePx, not by the w and h passed in.
        this.boundsRegion.set(0, 0, getSizePx(), getSizePx());
        this.innerRegion.setPath(this.innerCirclePath, this.boundsRegion);
        this.ringRegion.setPath(this.outerCirclePath, this.boundsRegion);
        // The cutout circle is subtracted from the avatar circle, and getBoundaryPath gives the
        // outline used for both clipping and the border.
        this.ringRegion.op(this.innerRegion, Region.Op.DIFFERENCE);
        this.ringPath = this.ringRegion.getBoundaryPath();
        // The stroke width is updated again in case getAvatarStrokeWidth has changed since
        // construction.
        this.borderPaint.setStrokeWidth(getAvatarStrokeWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // The saved count is restored in finally, so the clip ends even when drawing throws.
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
    public final void onDrawForeground(Canvas canvas) {
        // The foreground is clipped to the same outline as the image, and the clip is undone in
        // finally.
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
}
