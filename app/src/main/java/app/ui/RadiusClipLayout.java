package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that clips its children to a rounded rectangle (radius) and optionally draws a
 * border around that clipped path.
 */
public final class RadiusClipLayout extends FrameLayout {
    /**
     * Null until setRadius is called. setRadius stores eight values, an x,y pair per corner.
     */
    public float[] radii;
    public final boolean clipEnabled;
    public final RectF bounds;
    public final Path clipPath;
    public Paint borderPaint;
    public boolean showBorder;

    /**
     * Construct a RadiusClipLayout.
     *
     * @param context The context to use.
     * @param attrs The attribute set to use.
     */
    public RadiusClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        clipEnabled = true;
        bounds = new RectF();
        clipPath = new Path();

        // Initialize the border Paint
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);

        // Default: hide the border
        showBorder = false;
        invalidate();
    }

    /**
     * Rebuilds the path from the current size on every call, so no size callback is needed.
     */
    public final void clipToRadius(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii == null ? new float[8] : radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // 1) Clip entire subtree to the rounded rectangle.
        clipToRadius(canvas);

        // 2) Draw background and children clipped to the path.
        super.dispatchDraw(canvas);

        // 3) If enabled, draw the stroke on top of the children & background.
        if (showBorder && clipEnabled && borderPaint != null) {
            // Rebuild the same path (in case background shape changed)
            bounds.set(0, 0, getWidth(), getHeight());
            // The clip from step 1 is still active, so only the inner half of the stroke width
            // stays visible.
            clipPath.reset();
            clipPath.addRoundRect(bounds, radii == null ? (float[]) null : radii, Path.Direction.CW);

            // Paint the stroke over the rounded-rectangle's edge
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    /**
     * The background is painted in draw() before dispatchDraw, so clipping here is what rounds the
     * background. dispatchDraw then clips again with the same path.
     */
    @Override
    public final void draw(Canvas canvas) {
        // Clip everything (so rounded corners) before the default draw
        clipToRadius(canvas);
        super.draw(canvas);
    }

    /**
     * Sets the radius of the layout.
     *
     * @param radius The radius.
     */
    public final void setRadius(float radius) {
        // addRoundRect reads eight values, an x,y radius pair for each of the four corners.
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        invalidate();
    }
}
