/*
 * Paints a crop-selection overlay onto a canvas it is given. It darkens everything outside the
 * crop rect and can draw a rule-of-thirds grid inside it. When corners are on, it also outlines
 * the rect with a thin border, thick L-shaped corner marks and short bars at each edge's midpoint.
 * drawOverlay stores the passed rect, and nearly every coordinate is read through getCropRectF,
 * which copies that rect into one reused RectF. The clip path and the four corner paths are fields
 * that are reset and rebuilt on each call. Stroke sizes are dp values rounded to whole pixels
 * once, in static constants.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import kotlin.math.MathKt;

public final class CropOverlayDrawable implements OverlayPainter {
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Color painted over the area outside the crop rect. The default is opaque black, so the
     * outside is hidden completely; a translucent color lets the image show through.
     */
    public int overlayColor = 0xFF000000;
    public boolean showGrid;
    /**
     * The grid is off and the border, corners and bars are on until a caller flips these.
     */
    public boolean showCorners = true;
    /**
     * Replaced by reference on each drawOverlay call; getCropRectF and the midpoint bars read it.
     */
    public Rect cropRect = new Rect();

    public final RectF cropRectF = new RectF();
    public final Path topLeftCornerPath = new Path();
    public final Path bottomLeftCornerPath = new Path();
    public final Path topRightCornerPath = new Path();
    public final Path bottomRightCornerPath = new Path();
    public final Path clipPath = new Path();

    /**
     * Each size is rounded to whole pixels. The corner and bar strokes add the border width to a 3
     * dp stroke, so they always come out thicker than the border.
     */
    public static final float STROKE_WIDTH = MathKt.roundToInt(DpConverter2.dp(1));
    public static final float CORNER_STROKE_WIDTH = MathKt.roundToInt(DpConverter2.dp(3)) + STROKE_WIDTH;
    public static final float CORNER_LENGTH = MathKt.roundToInt(DpConverter2.dp(24));
    public static final float CROSSHAIR_STROKE_WIDTH = MathKt.roundToInt(DpConverter2.dp(3)) + STROKE_WIDTH;
    public static final float CROSSHAIR_LENGTH = MathKt.roundToInt(DpConverter2.dp(32));

    public CropOverlayDrawable() {
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(STROKE_WIDTH);
        borderPaint.setStyle(Paint.Style.STROKE);

        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(STROKE_WIDTH);
        gridPaint.setStyle(Paint.Style.STROKE);

        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setStrokeWidth(CORNER_STROKE_WIDTH);
        cornerPaint.setStyle(Paint.Style.STROKE);

        crosshairPaint.setColor(0xFFFFFFFF);
        crosshairPaint.setStyle(Paint.Style.STROKE);
        crosshairPaint.setStrokeWidth(CROSSHAIR_STROKE_WIDTH);
    }

    @Override
    public final void drawOverlay(Canvas canvas, Rect cropRect) {
        this.cropRect = cropRect;

        // Dim everything outside the crop rect
        int checkpoint = canvas.save();
        try {
            clipPath.reset();
            clipPath.addRect(getCropRectF(), Path.Direction.CW);
            // Inverse winding turns the rectangle's interior into the excluded region, so
            // drawColor only covers pixels outside the crop rect.
            clipPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.clipPath(clipPath);
            canvas.drawColor(overlayColor);
        } finally {
            canvas.restoreToCount(checkpoint);
        }

        if (showGrid) {
            // Lines are drawn at one third and two thirds of each side: a crop 300 wide starting
            // at x 0 gets vertical lines at 100 and 200.
            float width = (getCropRectF().right - getCropRectF().left) / 3;
            float height = (getCropRectF().bottom - getCropRectF().top) / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(getCropRectF().left + i * width, getCropRectF().top,
                        getCropRectF().left + i * width, getCropRectF().bottom, gridPaint);
                canvas.drawLine(getCropRectF().left, getCropRectF().top + i * height,
                        getCropRectF().right, getCropRectF().top + i * height, gridPaint);
            }
        }

        if (showCorners) {
            // Each border line is shifted outward by half its stroke, so the line sits just
            // outside the crop edge and covers no pixel inside it.
            canvas.drawLine(getCropRectF().left, getCropRectF().top - STROKE_WIDTH / 2, getCropRectF().right,
                    getCropRectF().top - STROKE_WIDTH / 2, borderPaint);

            canvas.drawLine(getCropRectF().left - STROKE_WIDTH / 2, getCropRectF().top,
                    getCropRectF().left - STROKE_WIDTH / 2, getCropRectF().bottom, borderPaint);

            canvas.drawLine(getCropRectF().right + STROKE_WIDTH / 2, getCropRectF().top,
                    getCropRectF().right + STROKE_WIDTH / 2, getCropRectF().bottom, borderPaint);

            canvas.drawLine(getCropRectF().left, getCropRectF().bottom + STROKE_WIDTH / 2, getCropRectF().right,
                    getCropRectF().bottom + STROKE_WIDTH / 2, borderPaint);

            // Each L starts CORNER_LENGTH past the corner along one edge, turns at a corner point
            // pushed out by half the corner stroke, and ends the same distance along the other
            // edge. If the rounded dp(1) is 3 and dp(3) is 9, the stroke is 12 and the length 72,
            // so the top-left path runs (left-6, top+78) → (left-6, top-6) → (left+78, top-6).
            topLeftCornerPath.reset();
            topLeftCornerPath.moveTo(getCropRectF().left - CORNER_STROKE_WIDTH / 2,
                    getCropRectF().top + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2);
            topLeftCornerPath.lineTo(getCropRectF().left - CORNER_STROKE_WIDTH / 2,
                    getCropRectF().top - CORNER_STROKE_WIDTH / 2);
            topLeftCornerPath.lineTo(getCropRectF().left + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2,
                    getCropRectF().top - CORNER_STROKE_WIDTH / 2);
            canvas.drawPath(topLeftCornerPath, cornerPaint);

            bottomLeftCornerPath.reset();
            bottomLeftCornerPath.moveTo(getCropRectF().left - CORNER_STROKE_WIDTH / 2,
                    getCropRectF().bottom - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2);
            bottomLeftCornerPath.lineTo(getCropRectF().left - CORNER_STROKE_WIDTH / 2,
                    getCropRectF().bottom + CORNER_STROKE_WIDTH / 2);
            bottomLeftCornerPath.lineTo(getCropRectF().left + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2,
                    getCropRectF().bottom + CORNER_STROKE_WIDTH / 2);
            canvas.drawPath(bottomLeftCornerPath, cornerPaint);

            topRightCornerPath.reset();
            topRightCornerPath.moveTo(getCropRectF().right + CORNER_STROKE_WIDTH / 2,
                    getCropRectF().top + CORNER_LENGTH + CORNER_STROKE_WIDTH / 2);
            topRightCornerPath.lineTo(getCropRectF().right + CORNER_STROKE_WIDTH / 2,
                    getCropRectF().top - CORNER_STROKE_WIDTH / 2);
            topRightCornerPath.lineTo(getCropRectF().right - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2,
                    getCropRectF().top - CORNER_STROKE_WIDTH / 2);
            canvas.drawPath(topRightCornerPath, cornerPaint);

            bottomRightCornerPath.reset();
            bottomRightCornerPath.moveTo(getCropRectF().right + CORNER_STROKE_WIDTH / 2,
                    getCropRectF().bottom - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2);
            bottomRightCornerPath.lineTo(getCropRectF().right + CORNER_STROKE_WIDTH / 2,
                    getCropRectF().bottom + CORNER_STROKE_WIDTH / 2);
            bottomRightCornerPath.lineTo(getCropRectF().right - CORNER_LENGTH - CORNER_STROKE_WIDTH / 2,
                    getCropRectF().bottom + CORNER_STROKE_WIDTH / 2);
            canvas.drawPath(bottomRightCornerPath, cornerPaint);

            // These bars use the integer rect, so centerX and centerY round down; each bar is
            // CROSSHAIR_LENGTH long, centered on an edge's midpoint and pushed outward by half its
            // stroke.
            canvas.drawLine(cropRect.centerX() - CROSSHAIR_LENGTH / 2,
                    cropRect.top - CROSSHAIR_STROKE_WIDTH / 2, cropRect.centerX() + CROSSHAIR_LENGTH / 2,
                    cropRect.top - CROSSHAIR_STROKE_WIDTH / 2, crosshairPaint);

            canvas.drawLine(cropRect.centerX() - CROSSHAIR_LENGTH / 2,
                    cropRect.bottom + CROSSHAIR_STROKE_WIDTH / 2, cropRect.centerX() + CROSSHAIR_LENGTH / 2,
                    cropRect.bottom + CROSSHAIR_STROKE_WIDTH / 2, crosshairPaint);

            canvas.drawLine(cropRect.left - CROSSHAIR_STROKE_WIDTH / 2,
                    cropRect.centerY() - CROSSHAIR_LENGTH / 2, cropRect.left - CROSSHAIR_STROKE_WIDTH / 2,
                    cropRect.centerY() + CROSSHAIR_LENGTH / 2, crosshairPaint);

            canvas.drawLine(cropRect.right + CROSSHAIR_STROKE_WIDTH / 2,
                    cropRect.centerY() - CROSSHAIR_LENGTH / 2, cropRect.right + CROSSHAIR_STROKE_WIDTH / 2,
                    cropRect.centerY() + CROSSHAIR_LENGTH / 2, crosshairPaint);
        }
    }

    /**
     * Re-copies cropRect on every call and returns the same shared RectF each time, so a returned
     * value is overwritten by the next call.
     */
    public final RectF getCropRectF() {
        cropRectF.set(cropRect);
        return cropRectF;
    }
}
