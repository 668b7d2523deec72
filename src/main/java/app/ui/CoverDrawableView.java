/*
 * Draws a cover drawable clipped to a shape built from fixed path data, with the shape scaled to
 * cover the view. onSizeChanged only sets needsRebuild. onDraw rebuilds clipPath on the next draw
 * with a positive size, and it falls back to a centered circle when the path data gives no usable
 * size or parsing throws. The drawable is stretched to the view's bounds on each draw, and only
 * the part inside clipPath shows.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class CoverDrawableView extends View {

    public final Path clipPath = new Path();
    public final Path shapePath = new Path();
    public final Path scaledPath = new Path();
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();
    public Drawable coverDrawable;
    /**
     * The flag starts true so that the first sized draw builds the clip. Until a build runs,
     * clipPath is empty, and clipping to an empty path shows nothing.
     */
    public boolean needsRebuild = true;

    public CoverDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setCoverDrawable(Drawable drawable) {
        coverDrawable = drawable;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsRebuild = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (needsRebuild && getWidth() > 0 && getHeight() > 0) {
            clipPath.reset();
            shapePath.reset();
            scaledPath.reset();

            try {
                Path src = PathParser.createPath(
                        "M17.4866 76.1565C28.3727 49.5158 49.5158 28.3727 76.1565 17.4866C131.818 -5.25831 194.182 -5.25832 249.843 17.4865C276.484 28.3727 297.627 49.5158 308.513 76.1566C331.258 131.818 331.258 194.182 308.513 249.843C297.627 276.484 276.484 297.627 249.843 308.513C194.182 331.258 131.818 331.258 76.1566 308.513C49.5158 297.627 28.3727 276.484 17.4865 249.843C-5.25832 194.182 -5.25831 131.818 17.4866 76.1565Z"
                );

                src.computeBounds(bounds, true);
                // Adding the left and top offsets twice counts the path's margin from the origin
                // on both sides; a bounds left of 10 and a width of 300 give srcW 320.
                float srcW = bounds.width() + 2 * bounds.left;
                float srcH = bounds.height() + 2 * bounds.top;

                if (srcW <= 0f || srcH <= 0f) {
                    buildCirclePath();
                } else {
                    // Taking the larger ratio makes the shape cover the view instead of fitting
                    // it. A 200x100 view with srcW and srcH of 320 gives max(0.625, 0.3125) =
                    // 0.625, so the shape grows to 200px tall and its lower half falls outside the
                    // view.
                    float scale = Math.max((float) getWidth() / srcW, (float) getHeight() / srcH);

                    matrix.reset();
                    matrix.postScale(scale, scale);
                    src.transform(matrix, scaledPath);

                    shapePath.set(scaledPath);
                    clipPath.set(shapePath);
                    needsRebuild = false;
                }
            } catch (Exception e) {
                buildCirclePath();
            }
        }

        // Restoring to the saved count removes the clip even if drawing throws, so later drawing
        // on this canvas is not clipped.
        int save = canvas.save();
        try {
            canvas.clipPath(clipPath);

            Drawable d = coverDrawable;
            if (d != null) {
                d.setBounds(0, 0, getWidth(), getHeight());
                d.draw(canvas);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    /**
     * Fallback shape: a circle centered in the view with a radius of half the shorter side, for
     * example 120 on a 300x240 view. It also clears needsRebuild, so the path data is not parsed
     * again until the size changes.
     */
    public final void buildCirclePath() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;

        scaledPath.reset();
        scaledPath.addCircle(cx, cy, r, Path.Direction.CW);

        shapePath.set(scaledPath);
        clipPath.set(shapePath);
        needsRebuild = false;
    }
}
