/*
 * Draws a faint grey outline of a hexagon with rounded corners and flat vertical sides at x 38 and
 * x 189. The constructor builds the path and its one stroke paint once; drawContent passes the 228
 * by 240 design size to drawScaled, then strokes the path.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class HexagonOutlineIcon extends BasePathDrawable
{
    public HexagonOutlineIcon()
    {
        // Straight edges alternate with cubic curves that round all six corners.
        this.pathBuilder.moveTo(94.3406f, 43.1204f);
        this.pathBuilder.cubicTo(106.203f, 36.2932f, 120.797f, 36.2932f, 132.659f, 43.1204f);
        this.pathBuilder.lineTo(175.231f, 67.622f);
        this.pathBuilder.cubicTo(183.749f, 72.5245f, 189.0f, 81.6097f, 189.0f, 91.4448f);
        this.pathBuilder.verticalTo(146.555f);
        this.pathBuilder.cubicTo(189.0f, 156.39f, 183.749f, 165.476f, 175.231f, 170.378f);
        this.pathBuilder.lineTo(132.659f, 194.88f);
        this.pathBuilder.cubicTo(120.797f, 201.707f, 106.203f, 201.707f, 94.3406f, 194.88f);
        this.pathBuilder.lineTo(51.7693f, 170.378f);
        this.pathBuilder.cubicTo(43.2511f, 165.476f, 38.0f, 156.39f, 38.0f, 146.555f);
        this.pathBuilder.verticalTo(91.4448f);
        this.pathBuilder.cubicTo(38.0f, 81.6097f, 43.2511f, 72.5245f, 51.7692f, 67.622f);
        this.pathBuilder.lineTo(94.3406f, 43.1204f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);

        this.paint.setStyle(Paint.Style.STROKE);
        // The 6-unit stroke is centred on the path, so it reaches 3 units beyond x 38 and x 189.
        this.paint.setStrokeWidth(6.0f);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAlpha(82);
        // Alpha 82 of 255 is about 32 percent opacity over light grey 217,217,217.
        this.paint.setColor(Color.argb(82, 217, 217, 217));
        this.paints.add(this.paint);
    }

    @Override
    public final void drawContent(Canvas canvas)
    {
        this.drawScaled(228.0f, 240.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }
}
