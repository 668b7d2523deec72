/*
 * Draws a crop-frame overlay on a rectangle. It dims everything outside the rectangle, splits the
 * inside into a three-by-three grid with thin lines, outlines it with a thin border, and marks its
 * four corners with thick L-shaped brackets. Stroke widths and bracket length are computed once
 * into static fields. The paints and paths are fields that are reused, and each path is reset
 * before it is rebuilt, so drawOverlay can run repeatedly.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public final class GridCornerOverlay implements OverlayPainter {
    public static final float thinStroke = DimenUtils3.adjust(DpConverter.dpToPx(1));
    public static final float mediumStroke = DimenUtils3.adjust(DpConverter.dpToPx(3));
    public static final float cornerLength = DimenUtils3.adjust(DpConverter.dpToPx(20));

    /**
     * The flag value 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint framePaint = new Paint(1);
    public final Paint gridPaint = new Paint(1);
    public final Paint cornerPaint = new Paint(1);

    public final int dimColor = 0x80000000;

    public final Path topLeftPath = new Path();
    public final Path bottomLeftPath = new Path();
    public final Path topRightPath = new Path();
    public final Path bottomRightPath = new Path();
    public final Path dimPath = new Path();

    public GridCornerOverlay() {
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(thinStroke);
        framePaint.setStyle(Paint.Style.STROKE);

        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(thinStroke);
        gridPaint.setStyle(Paint.Style.STROKE);

        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setStrokeWidth(mediumStroke);
        cornerPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawOverlay(@NonNull Canvas canvas, @NonNull Rect rect) {
        RectF cropRect = new RectF(rect);
        int save = canvas.save();
        try {
            dimPath.reset();
            dimPath.addRect(cropRect, Path.Direction.CW);
            // INVERSE_WINDING makes the path cover everything outside cropRect, so clipping to it
            // limits drawColor to the area around the rectangle.
            dimPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.clipPath(dimPath);
            canvas.drawColor(dimColor);
        } finally {
            // Restoring in finally removes the clip even if drawing throws, so the grid and border
            // inside the rectangle are not clipped away.
            canvas.restoreToCount(save);
        }

        // For a 300 by 150 rect at the origin the steps are 100 and 50, so the loop draws vertical
        // lines at x 100 and 200 and horizontal lines at y 50 and 100.
        float horizontalStep = (rect.right - rect.left) / 3f;
        float verticalStep = (rect.bottom - rect.top) / 3f;

        for (int index = 1;index < 3;index++) {
            float verticalLine = rect.left + horizontalStep * index;
            canvas.drawLine(verticalLine,rect.top,verticalLine,rect.bottom,gridPaint);
            float horizontalLine = rect.top + verticalStep * index;
            canvas.drawLine(rect.left,horizontalLine,rect.right,horizontalLine,gridPaint);
        }

        // Half-stroke insets keep each border line's full width inside the rect, so none of it
        // falls outside. The top and bottom lines still span the whole width, which fills the
        // border's corners.
        float inset = thinStroke / 2f;
        float left = rect.left + inset;
        float right = rect.right - inset;
        float top = rect.top + inset;
        float bottom = rect.bottom - inset;

        canvas.drawLine(rect.left,top,rect.right,top,framePaint);
        canvas.drawLine(left,rect.top,left,rect.bottom,framePaint);
        canvas.drawLine(right,rect.top,right,rect.bottom,framePaint);
        canvas.drawLine(rect.left, bottom, rect.right, bottom, framePaint);

        // Brackets use the same half-stroke inset for the thicker stroke. Each arm ends
        // cornerLength plus that inset from the rect edge, and each path runs along one arm,
        // through the corner, then along the other arm.
        float cornerInset = mediumStroke / 2f;
        float cornerLeft = rect.left + cornerInset;
        float cornerTop = rect.top + cornerInset;
        float cornerRight = rect.right - cornerInset;
        float cornerBottom = rect.bottom - cornerInset;

        topLeftPath.reset();
        topLeftPath.moveTo(cornerLeft, rect.top + cornerLength + cornerInset);
        topLeftPath.lineTo(cornerLeft, cornerTop);
        topLeftPath.lineTo(rect.left + cornerLength + cornerInset, cornerTop);
        canvas.drawPath(topLeftPath,cornerPaint);

        bottomLeftPath.reset();
        bottomLeftPath.moveTo(rect.left + cornerLength + cornerInset, cornerBottom);
        bottomLeftPath.lineTo(cornerLeft, cornerBottom);
        bottomLeftPath.lineTo(cornerLeft, rect.bottom - cornerLength - cornerInset);
        canvas.drawPath(bottomLeftPath,cornerPaint);

        topRightPath.reset();
        topRightPath.moveTo(rect.right - cornerLength - cornerInset, cornerTop);
        topRightPath.lineTo(cornerRight, cornerTop);
        topRightPath.lineTo(cornerRight, rect.top + cornerLength + cornerInset);
        canvas.drawPath(topRightPath,cornerPaint);

        bottomRightPath.reset();
        bottomRightPath.moveTo(rect.right - cornerLength - cornerInset, cornerBottom);
        bottomRightPath.lineTo(cornerRight, cornerBottom);
        bottomRightPath.lineTo(cornerRight, rect.bottom - cornerLength - cornerInset);
        canvas.drawPath(bottomRightPath,cornerPaint);
    }
}
