/*
 * Defines a solid white capsule 48 by 28 in path units and reports that same size as its intrinsic
 * width and height.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Path;

public final class RoundedRectangleIcon extends AbstractTintedDrawable
{
    public RoundedRectangleIcon()
    {
        this.pathBuilder.moveTo(0.0f, 14.0f);
        // Corner radius 14 is half the 28 height, so both ends are full semicircles, and the
        // straight top edge runs from x 14 to 34, which is 48 minus 14.
        this.pathBuilder.cubicTo(0.0f, 6.26801f, 6.26801f, 0.0f, 14.0f, 0.0f);
        this.pathBuilder.horizontalTo(34.0f);
        this.pathBuilder.cubicTo(41.732f, 0.0f, 48.0f, 6.26801f, 48.0f, 14.0f);
        this.pathBuilder.verticalTo(14.0f);
        this.pathBuilder.cubicTo(48.0f, 21.732f, 41.732f, 28.0f, 34.0f, 28.0f);
        this.pathBuilder.horizontalTo(14.0f);
        this.pathBuilder.cubicTo(6.26802f, 28.0f, 0.0f, 21.732f, 0.0f, 14.0f);
        this.pathBuilder.verticalTo(14.0f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0xFFFFFFFF);
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return 48;
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return 28;
    }
}
