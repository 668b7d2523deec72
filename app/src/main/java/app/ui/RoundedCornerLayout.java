package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that clips its children to have rounded corners.
 */
public final class RoundedCornerLayout extends FrameLayout {
    /**
     * addRoundRect reads these values as x,y pairs, one pair per corner, so all eight entries are
     * needed.
     */
    public final float[] cornerRadii;
    public final Path clipPath;
    public final RectF bounds;

    /**
     * Construct a RoundedCornerLayout.
     *
     * @param context The context to use.
     * @param attrs The attribute set to use.
     */
    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // All four corners are rounded with an 18dp radius.
        cornerRadii = new float[]{
                DpConverter2.dpToPx(18), DpConverter2.dpToPx(18), // top-left
                DpConverter2.dpToPx(18), DpConverter2.dpToPx(18), // top-right
                DpConverter2.dpToPx(18), DpConverter2.dpToPx(18), // bottom-right
                DpConverter2.dpToPx(18), DpConverter2.dpToPx(18), // bottom-left
        };

        clipPath = new Path();
        // The path stays empty until the first onSizeChanged fills it.
        bounds = new RectF();
    }

    /**
     * Only children are clipped here. The view's own background is painted in draw(), before
     * dispatchDraw runs.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Clip the canvas to the rounded rectangle path before drawing.
        canvas.clipPath(clipPath);

        // Draw the children (and background) onto the clipped canvas.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Update the bounds and recompute the clipping path.
        bounds.set(0, 0, getWidth(), getHeight());

        // Without reset, each resize would add another rounded rect on top of the old outline.
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);

        // Force a redraw to apply the new clipping.
        invalidate();
    }


}
