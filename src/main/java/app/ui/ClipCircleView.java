/*
 * Avatar image view that clips its drawing to a circle, optionally with a smaller circle cut out
 * at a bottom corner for an icon. buildClipPath rebuilds the outline whenever the size, the hollow
 * mode or the icon radius changes. onDraw applies that outline around the inherited drawing.
 * Regions and paths are kept as fields and reset on each rebuild.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ClipCircleView extends AvatarImageView2 {
    public float iconRadius;
    public final Region visibleRegion = new Region();
    public final Region iconRegion = new Region();
    public final Region boundsRegion = new Region();
    public final Path circlePath = new Path();
    public final Path iconPath = new Path();
    /**
     * Starts empty, so the clip hides everything until onSizeChanged or a setter builds a real
     * outline.
     */
    public Path clipPath = new Path();
    public final Paint pathPaint;
    public final int iconBorder;
    public boolean hollow;

    public ClipCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ClipCircleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Paint paint = new Paint();
        paint.setColor(0);
        paint.setAntiAlias(true);
        this.pathPaint = paint;
        this.iconBorder = DimenUtils3.roundToInt(DpConverter.dpToPx(2));
        this.hollow = true;
        this.iconRadius = DpConverter.dpToPx(9);
    }

    // When hollow, the icon circle at the bottom corner (left in RTL) plus its border is cut out of the avatar circle.
    public final Path buildClipPath() {
        this.circlePath.reset();
        this.iconPath.reset();
        this.visibleRegion.setEmpty();
        this.iconRegion.setEmpty();
        this.boundsRegion.setEmpty();
        if (this.hollow) {
            // The circle uses only the width: a view 48px wide gets centre (24,24) and radius 24,
            // so a taller view leaves the circle at the top.
            float width = 0.5f * ((float) getWidth());
            this.circlePath.addCircle(width, width, width, Path.Direction.CW);
            if (ViewPaddingUtils.isRtl(getContext())) {
                this.iconPath.addCircle(((float) this.iconBorder) + this.iconRadius, ((float) getHeight()) - this.iconRadius, ((float) this.iconBorder) + this.iconRadius, Path.Direction.CW);
            } else {
                // With width and height of 48, iconRadius 9 and iconBorder 2, the centre is
                // (39,39) and the radius is 11, so the cut-out is 2px wider than the icon circle.
                this.iconPath.addCircle(((float) getWidth()) - this.iconRadius, ((float) getHeight()) - this.iconRadius, ((float) this.iconBorder) + this.iconRadius, Path.Direction.CW);
            }
            // Each path is turned into a region clipped to the view bounds, and then the icon
            // region is subtracted from the avatar region.
            this.boundsRegion.set(0, 0, getWidth(), getHeight());
            this.iconRegion.setPath(this.iconPath, this.boundsRegion);
            this.visibleRegion.setPath(this.circlePath, this.boundsRegion);
            this.visibleRegion.op(this.iconRegion, Region.Op.DIFFERENCE);
        } else {
            float width2 = 0.5f * ((float) getWidth());
            this.circlePath.addCircle(width2, width2, width2, Path.Direction.CW);
            this.boundsRegion.set(0, 0, getWidth(), getHeight());
            this.visibleRegion.setPath(this.circlePath, this.boundsRegion);
        }
        // getBoundaryPath returns a new Path, so the stored clipPath is never one of the fields
        // reset at the top.
        Path boundaryPath = this.visibleRegion.getBoundaryPath();
        return boundaryPath;
    }

    public final float getIconRadius() {
        return this.iconRadius;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.onViewDetached(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            Canvas canvas2 = canvas;
            // save and restoreToCount in the finally block undo the clip even when the inherited
            // draw throws; the exception then goes to BitmapCrashChecker and is rethrown.
            int save = canvas2.save();
            try {
                canvas2.clipPath(this.clipPath);
                super.onDraw(canvas);
                canvas2.drawPath(this.clipPath, this.pathPaint);
            } finally {
                canvas2.restoreToCount(save);
            }
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The outline depends on width and height, so it is rebuilt on every size change.
        this.clipPath = buildClipPath();
    }

    public final void setHollow(boolean z) {
        this.hollow = z;
        this.clipPath = buildClipPath();
        invalidate();
    }

    public final void setIconRadius(float f) {
        this.iconRadius = f;
        this.clipPath = buildClipPath();
        invalidate();
    }
}
