/*
 * Fills the 8×8 piece between a square's top-right corner and a quarter-circle arc of radius 8
 * centered at (0, 8).
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CornerIcon extends BasePathDrawable {
    public CornerIcon() {
        builder.moveTo(8.0F, 8.0F);
        builder.lineTo(8.0F, -6.99382e-07F);
        builder.lineTo(-6.99382e-07F, 0.0F);
        // Control offsets 4.41828 and 3.58172 (8 × 0.552285 and 8 minus that) give the usual
        // Bézier quarter circle; the −6.99e-07 values are zero within float noise.
        builder.cubicTo(4.41828F, -3.86258e-07F, 8.0F, 3.58172F, 8.0F, 8.0F);
        builder.close();
        builder.setFillType(Path.FillType.WINDING);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-6138869);
        paints.add(paint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        prepareCanvas(8.0F, 8.0F, canvas);
        canvas.drawPath(builder.path, paint);
    }
}
