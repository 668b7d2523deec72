/*
 * Draws a 40 by 8 downward notch in the textColor argument, filled and then outlined, with an
 * optional soft shadow. drawContent passes the design size to drawScaled and paints the fill
 * before the stroke so the outline lies on top.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowedWaveIcon extends BasePathDrawable
{
    public final Paint fillPaint;

    public ShadowedWaveIcon(int textColor, int shadowColor, boolean skipShadow)
    {
        this.pathBuilder.horizontalTo(40.0f);
        // These curves dip to the midpoint 20,8 and come back to 0,0, closing one region under the
        // top edge.
        this.pathBuilder.cubicTo(28.3333f, 0.0f, 23.3333f, 8.0f, 20.0f, 8.0f);
        this.pathBuilder.cubicTo(16.6667f, 8.0f, 11.6667f, 0.0f, 0.0f, 0.0f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(textColor);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setColor(textColor);

        if (!skipShadow)
        {
            // A blur of 2 with zero offset spreads the shadow evenly on all sides.
            this.paint.setShadowLayer(2.0f, 0.0f, 0.0f, shadowColor);
            this.fillPaint.setShadowLayer(2.0f, 0.0f, 0.0f, shadowColor);
        }

        this.paints.add(this.fillPaint);
        this.paints.add(this.paint);
    }

    @Override
    public final void drawContent(Canvas canvas)
    {
        this.drawScaled(40.0f, 8.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.fillPaint);
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }
}
