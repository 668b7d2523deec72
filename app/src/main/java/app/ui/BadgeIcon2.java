/*
 * Draws an 18×18 badge: a filled disc with two white shapes on top, a glyph outline with a
 * triangular hole and a narrow vertical bar. Each shape gets its own PathBuilder and Paint, and
 * the Paints go into the inherited paints list in the same order drawContent paints them, so the
 * disc lies underneath both white shapes.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class BadgeIcon2 extends BasePathDrawable {
    public final Paint secondPaint;
    public final PathBuilder secondPath;
    public final Paint thirdPaint;
    public final PathBuilder thirdPath;

    public BadgeIcon2() {
        // An 18×18 rect with 9-unit corner radii is a full circle, because each radius is half the
        // side.
        builder.addRoundRect(new RectF(0.0F, 0.0F, 18.0F, 18.0F), 9.0F, 9.0F, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-8097537);
        paints.add(paint);

        secondPaint = new Paint();
        secondPath = new PathBuilder();
        secondPath.moveTo(11.0303F, 12.1823F);
        secondPath.horizontalLineTo(9.52672F);
        secondPath.lineTo(9.04143F, 10.4328F);
        secondPath.horizontalLineTo(6.72134F);
        secondPath.lineTo(6.23605F, 12.1823F);
        secondPath.horizontalLineTo(4.73242F);
        secondPath.lineTo(6.78439F, 5.51562F);
        secondPath.horizontalLineTo(8.97838F);
        secondPath.lineTo(11.0303F, 12.1823F);
        secondPath.close();
        // This inner contour runs counter-clockwise on screen while the outer one runs clockwise,
        // so under WINDING its winding number is zero and the triangle stays a hole; reversing its
        // direction would fill it in.
        secondPath.moveTo(7.86228F, 6.31966F);
        secondPath.lineTo(7.03882F, 9.28871F);
        secondPath.horizontalLineTo(8.72395F);
        secondPath.lineTo(7.90017F, 6.31966F);
        secondPath.horizontalLineTo(7.86228F);
        secondPath.close();
        secondPath.setFillType(Path.FillType.WINDING);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(Color.WHITE);
        paints.add(secondPaint);

        thirdPaint = new Paint();
        thirdPath = new PathBuilder();
        // A rectangle from x 11.48 to 12.93 with the same vertical span, 5.51562 to 12.1823, as
        // the glyph, so the two white shapes line up top and bottom.
        thirdPath.moveTo(12.9285F, 5.51562F);
        thirdPath.verticalLineTo(12.1823F);
        thirdPath.horizontalLineTo(11.4819F);
        thirdPath.verticalLineTo(5.51562F);
        thirdPath.horizontalLineTo(12.9285F);
        thirdPath.close();
        thirdPath.setFillType(Path.FillType.WINDING);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(Color.WHITE);
        paints.add(thirdPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        prepareCanvas(18.0F, 18.0F, canvas);
        canvas.drawPath(builder.path, paint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
    }
}
