/*
 * Defines a solid white capsule 38 by 22 in path units, matching the size returned as its
 * intrinsic width and height.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Path;

public final class SmallRoundedRectIcon extends AbstractTintedDrawable
{
    public SmallRoundedRectIcon()
    {
        this.pathBuilder.moveTo(0.0f, 11.0f);
        // Radius 11 is half the 22 height, so the ends are semicircles and the straight top and
        // bottom edges span x 11 to 27, which is 38 minus 11.
        this.pathBuilder.cubicTo(0.0f, 4.92486f, 4.92486f, 0.0f, 11.0f, 0.0f);
        this.pathBuilder.horizontalTo(27.0f);
        this.pathBuilder.cubicTo(33.075f, 0.0f, 38.0f, 4.92486f, 38.0f, 11.0f);
        this.pathBuilder.verticalTo(11.0f);
        this.pathBuilder.cubicTo(38.0f, 17.075f, 33.075f, 22.0f, 27.0f, 22.0f);
        this.pathBuilder.horizontalTo(11.0f);
        this.pathBuilder.cubicTo(4.92486f, 22.0f, 0.0f, 17.075f, 0.0f, 11.0f);
        this.pathBuilder.verticalTo(11.0f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0xFFFFFFFF);
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return 38;
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return 22;
    }
}
