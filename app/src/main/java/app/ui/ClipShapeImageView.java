/*
 * Builds a clipping path from a centered circle and a full-width top band, optionally fills the
 * circle with a background color, and then draws the superclass image inside that clip. The
 * setters store a size or paint and request a redraw. The size setters also mark the cached paths
 * dirty, so the next onDraw rebuilds them once and later draws reuse them. A RuntimeException
 * thrown while drawing goes to BitmapCrashChecker.doCheck and is then rethrown unchanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

// Clips the image to the union of a top band and a centered circle.
public final class ClipShapeImageView extends SmartImageView {
    /**
     * These three paths are reused across draws and are rebuilt only while pathDirty is true;
     * clipPath holds the union of the other two.
     */
    public final Path rectPath = new Path();
    public final Path circlePath = new Path();
    public final Path clipPath = new Path();

    public int topHeight;
    public int backgroundSize;
    /**
     * Starts true so that the first draw with a non-zero size builds the paths.
     */
    public boolean pathDirty = true;
    /**
     * Stays null until setBackgroundColorRes resolves a color; while null, nothing is painted
     * behind the circle.
     */
    public Paint backgroundPaint;

    public ClipShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void drawClipShape(Canvas canvas) {
        // With a zero width or height nothing is drawn at all, not even the superclass image, and
        // a dirty flag stays set for a later draw.
        if (getWidth() > 0 && getHeight() > 0) {
            if (pathDirty) {
                circlePath.reset();
                if (backgroundSize > 0) {
                    // The radius is half of backgroundSize, capped at the view height. With a
                    // height of 100, a size of 140 gives radius 50 and a size of 60 gives radius
                    // 30. A size of zero or less leaves the circle empty.
                    circlePath.addCircle((float) getWidth() / 2f, (float) getHeight() / 2f,
                            (backgroundSize > getHeight() ? getHeight() : backgroundSize) / 2f,
                            Path.Direction.CW);
                }

                rectPath.reset();
                if (topHeight > 0) {
                    // The band runs from the top across the full width, and its height is capped
                    // at the view height; topHeight 0 leaves the band empty.
                    rectPath.addRect(0, 0, getWidth(), topHeight > getHeight() ? getHeight() : topHeight, Path.Direction.CW);
                }

                clipPath.reset();
                // If both sizes are zero, the union is empty and clipping to it hides the whole
                // image.
                clipPath.op(circlePath, rectPath, Path.Op.UNION);

                pathDirty = false;
            }

            if (backgroundPaint != null) {
                // The fill covers only the circle, not the band, and is drawn before the clip is
                // applied.
                canvas.drawPath(circlePath, backgroundPaint);
            }

            canvas.clipPath(clipPath);
            // The image is drawn through the superclass onDraw, so it shows only inside the circle
            // and band.
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            drawClipShape(canvas);
        } catch(RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    public final void setTopHeight(int height) {
        this.topHeight = height;
        // Marks the paths for a rebuild on the next draw; without this, the old band height would
        // keep being used.
        this.pathDirty = true;
        invalidate();
    }

    public final void setBackgroundSize(int size) {
        this.backgroundSize = size;
        this.pathDirty = true;
        invalidate();
    }

    public final void setBackgroundColorRes(int colorRes) {
        // resolveColor can return null. In that case the previous paint, or none, is kept, but the
        // view still redraws.
        Integer color = ThemeAttrResolver2.resolveColor(colorRes, getContext());
        if (color != null) {
            int color2 = color;
            Paint paint = new Paint();
            paint.setColor(color2);
            paint.setStyle(Paint.Style.FILL);
            this.backgroundPaint = paint;
        }
        invalidate();
    }
}
