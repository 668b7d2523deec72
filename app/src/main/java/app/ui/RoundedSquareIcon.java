/*
 * Draws a 22×22 square with 5-unit rounded corners; its fill color is fixed at construction by the
 * selected flag.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedSquareIcon extends BasePathDrawable {
    public RoundedSquareIcon(boolean selected) {
        builder.addRoundRect(new RectF(0.0F, 0.0F, 22.0F, 22.0F), 5.0F, 5.0F, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        // selected true gives −12367014 and false gives −1117706, the same pair PillBarIcon uses.
        paint.setColor(selected ? -12367014 : -1117706);
        paints.add(paint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        prepareCanvas(22.0F, 22.0F, canvas);
        canvas.drawPath(builder.path, paint);
    }
}
