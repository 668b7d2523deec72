/*
 * Draws a 168×15 bar with 4-unit rounded corners in one of two fill colors, picked once at
 * construction by the selected flag.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class PillBarIcon extends BasePathDrawable {
    public PillBarIcon(boolean selected) {
        builder.addRoundRect(new RectF(0.0F, 0.0F, 168.0F, 15.0F), 4.0F, 4.0F, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        // These are the same two values RoundedSquareIcon uses, so the bar and the square match in
        // either state.
        paint.setColor(selected ? -12367014 : -1117706);
        paints.add(paint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        prepareCanvas(168.0F, 15.0F, canvas);
        canvas.drawPath(builder.path, paint);
    }
}
