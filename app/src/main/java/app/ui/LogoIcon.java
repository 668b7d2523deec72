/*
 * Draws an 88×17 wordmark from six filled shapes, each painted in the single color passed to the
 * constructor. The constructor builds every shape on its own PathBuilder with its own Paint and
 * appends the Paints to the inherited paints list in build order. drawContent then paints them in
 * that same order. Changing the color later means updating all six Paints, since each one is set
 * separately.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class LogoIcon extends BasePathDrawable {
    public final Paint secondPaint;
    public final PathBuilder secondPath;
    public final Paint thirdPaint;
    public final PathBuilder thirdPath;
    public final Paint fourthPaint;
    public final PathBuilder fourthPath;
    public final Paint fifthPaint;
    public final PathBuilder fifthPath;
    public final Paint sixthPaint;
    public final PathBuilder sixthPath;

    /**
     * color is an ARGB int that goes unchanged into every one of the six Paints, so no shape can
     * differ in color.
     */
    public LogoIcon(int color) {
        // First shape, x 17.7 to 32.77: a straight stem on the left, a rounded loop at the top
        // right and a diagonal leg running from (25.80, 10.48) down to (32.77, 16.60).
        builder.moveTo(26.2604F, 0.5F);
        builder.cubicTo(29.0173F, 0.500236F, 31.2526F, 2.73522F, 31.2526F, 5.49219F);
        builder.cubicTo(31.2526F, 8.24915F, 29.0173F, 10.4841F, 26.2604F, 10.4844F);
        builder.horizontalLineTo(25.7985F);
        builder.lineTo(32.7653F, 16.6016F);
        builder.horizontalLineTo(28.8649F);
        builder.lineTo(21.776F, 10.4844F);
        builder.horizontalLineTo(20.6969F);
        builder.verticalLineTo(16.6016F);
        builder.horizontalLineTo(17.6969F);
        builder.verticalLineTo(0.5F);
        builder.horizontalLineTo(26.2604F);
        builder.close();
        // This contour runs counter-clockwise on screen against the outer contour's clockwise
        // sweep. WINDING therefore leaves it unfilled, and it becomes the opening inside the loop,
        // about x 20.47 to 28.8 and y 2.99 to 8.09.
        builder.moveTo(20.4703F, 2.99414F);
        builder.verticalLineTo(8.08984F);
        builder.horizontalLineTo(25.985F);
        builder.cubicTo(26.4927F, 8.08982F, 26.9816F, 7.89686F, 27.3522F, 7.5498F);
        builder.lineTo(28.3268F, 6.63672F);
        builder.cubicTo(28.9595F, 6.04404F, 28.9595F, 5.03995F, 28.3268F, 4.44727F);
        builder.lineTo(27.3522F, 3.53418F);
        builder.cubicTo(26.9816F, 3.18712F, 26.4927F, 2.99416F, 25.985F, 2.99414F);
        builder.horizontalLineTo(20.4703F);
        builder.close();
        builder.setFillType(Path.FillType.WINDING);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paints.add(paint);

        secondPaint = new Paint();
        secondPath = new PathBuilder();
        // T shape: a bar from x 61.70 to 72.78 between y 0.5 and 3.75, with a stem from x 65.63 to
        // 68.85 that runs down to y 16.75.
        secondPath.moveTo(72.778F, 3.74707F);
        secondPath.horizontalLineTo(68.8483F);
        secondPath.verticalLineTo(16.751F);
        secondPath.horizontalLineTo(65.6266F);
        secondPath.verticalLineTo(3.74707F);
        secondPath.horizontalLineTo(61.6969F);
        secondPath.verticalLineTo(0.5F);
        secondPath.horizontalLineTo(72.778F);
        secondPath.verticalLineTo(3.74707F);
        secondPath.close();
        secondPath.setFillType(Path.FillType.WINDING);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(color);
        paints.add(secondPaint);

        thirdPaint = new Paint();
        thirdPath = new PathBuilder();
        // Two slanted legs meet in a flat top from x 52.48 to 57.12, and a crossbar between y 8.59
        // and 10.87 joins them; the notch below the crossbar is cut out by the outer contour
        // itself.
        thirdPath.moveTo(47.444F, 16.5003F);
        thirdPath.lineTo(52.4848F, 0.419922F);
        thirdPath.horizontalLineTo(57.115F);
        thirdPath.lineTo(62.1558F, 16.5003F);
        thirdPath.horizontalLineTo(59.259F);
        thirdPath.lineTo(57.5712F, 10.8664F);
        thirdPath.horizontalLineTo(52.0286F);
        thirdPath.lineTo(50.3407F, 16.5003F);
        thirdPath.horizontalLineTo(47.444F);
        thirdPath.close();
        // This contour again runs opposite to the outer one, so the triangle above the crossbar
        // stays empty under WINDING.
        thirdPath.moveTo(52.7128F, 8.58554F);
        thirdPath.horizontalLineTo(56.8869F);
        thirdPath.lineTo(55.2877F, 3.24304F);
        thirdPath.cubicTo(55.1455F, 2.7683F, 54.4736F, 2.76729F, 54.3301F, 3.2416F);
        thirdPath.lineTo(52.7128F, 8.58554F);
        thirdPath.close();
        thirdPath.setFillType(Path.FillType.WINDING);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(color);
        paints.add(thirdPaint);

        fourthPaint = new Paint();
        fourthPath = new PathBuilder();
        // Comb shape: a spine from x 75.08 to 78.08 with three arms that end at x 86.50, 84.24 and
        // 87.99. At each arm the left edge steps between x 75.0754 and 75.0764, a jog of 0.001
        // units.
        fourthPath.moveTo(86.5032F, 3.50293F);
        fourthPath.horizontalLineTo(78.0793F);
        fourthPath.verticalLineTo(6.80078F);
        fourthPath.horizontalLineTo(84.2385F);
        fourthPath.verticalLineTo(9.65918F);
        fourthPath.horizontalLineTo(78.0793F);
        fourthPath.verticalLineTo(13.6221F);
        fourthPath.horizontalLineTo(87.9895F);
        fourthPath.verticalLineTo(16.6523F);
        fourthPath.horizontalLineTo(75.0754F);
        fourthPath.verticalLineTo(13.6221F);
        fourthPath.horizontalLineTo(75.0764F);
        fourthPath.verticalLineTo(9.65918F);
        fourthPath.horizontalLineTo(75.0754F);
        fourthPath.verticalLineTo(6.80078F);
        fourthPath.horizontalLineTo(75.0764F);
        fourthPath.verticalLineTo(3.50293F);
        fourthPath.horizontalLineTo(75.0754F);
        fourthPath.verticalLineTo(0.5F);
        fourthPath.horizontalLineTo(86.5032F);
        fourthPath.verticalLineTo(3.50293F);
        fourthPath.close();
        fourthPath.setFillType(Path.FillType.WINDING);
        fourthPaint.setStyle(Paint.Style.FILL);
        fourthPaint.setColor(color);
        paints.add(fourthPaint);

        fifthPaint = new Paint();
        fifthPath = new PathBuilder();
        // Same comb layout: a spine from x 34.70 to 37.70 and arms ending at 45.70, 43.70 and
        // 45.70 on rows y 0.5–3.5, 6.5–9.5 and 13.5–16.5, with 0.001-unit jogs on the left edge.
        fifthPath.moveTo(45.6969F, 3.5F);
        fifthPath.horizontalLineTo(37.7008F);
        fifthPath.verticalLineTo(6.5F);
        fifthPath.horizontalLineTo(43.6969F);
        fifthPath.verticalLineTo(9.5F);
        fifthPath.horizontalLineTo(37.7008F);
        fifthPath.verticalLineTo(13.5F);
        fifthPath.horizontalLineTo(45.6969F);
        fifthPath.verticalLineTo(16.5F);
        fifthPath.horizontalLineTo(34.6969F);
        fifthPath.verticalLineTo(13.5F);
        fifthPath.horizontalLineTo(34.6979F);
        fifthPath.verticalLineTo(9.5F);
        fifthPath.horizontalLineTo(34.6969F);
        fifthPath.verticalLineTo(6.5F);
        fifthPath.horizontalLineTo(34.6979F);
        fifthPath.verticalLineTo(3.5F);
        fifthPath.horizontalLineTo(34.6969F);
        fifthPath.verticalLineTo(0.5F);
        fifthPath.horizontalLineTo(45.6969F);
        fifthPath.verticalLineTo(3.5F);
        fifthPath.close();
        fifthPath.setFillType(Path.FillType.WINDING);
        fifthPaint.setStyle(Paint.Style.FILL);
        fifthPaint.setColor(color);
        paints.add(fifthPaint);

        sixthPaint = new Paint();
        sixthPath = new PathBuilder();
        // A ring around (8.5, 8.5) with outer radius 8.5 and inner radius 5.5. It is open on the
        // right between the ends at (14.92, 2.94) and (12.66, 4.90) and their mirror points across
        // y = 8.5, at (14.92, 14.06) and (12.66, 12.10).
        sixthPath.moveTo(8.5F, 0.0F);
        sixthPath.cubicTo(11.066F, 0.0F, 13.3643F, 1.13883F, 14.9229F, 2.93652F);
        sixthPath.lineTo(12.6562F, 4.89941F);
        sixthPath.cubicTo(11.6478F, 3.73638F, 10.1601F, 3.0001F, 8.5F, 3.0F);
        sixthPath.cubicTo(5.46243F, 3.0F, 3.0F, 5.46243F, 3.0F, 8.5F);
        sixthPath.cubicTo(3.00018F, 11.5374F, 5.46254F, 14.0F, 8.5F, 14.0F);
        sixthPath.cubicTo(10.1603F, 13.9999F, 11.6478F, 13.263F, 12.6562F, 12.0996F);
        sixthPath.lineTo(14.9229F, 14.0625F);
        sixthPath.cubicTo(13.3643F, 15.8605F, 11.0663F, 17.0F, 8.5F, 17.0F);
        sixthPath.cubicTo(3.80558F, 17.0F, 0.0F, 13.1944F, 0.0F, 8.5F);
        sixthPath.cubicTo(0.0F, 3.80558F, 3.80558F, 0.0F, 8.5F, 0.0F);
        sixthPath.close();
        sixthPath.setFillType(Path.FillType.WINDING);
        sixthPaint.setStyle(Paint.Style.FILL);
        sixthPaint.setColor(color);
        paints.add(sixthPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // 88×17 matches the shapes' combined extent: x runs from 0 at the ring to 87.99 at the
        // lower comb arm, and y runs from 0 to 17, both ends set by the ring.
        prepareCanvas(88.0F, 17.0F, canvas);
        canvas.drawPath(builder.path, paint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
        canvas.drawPath(fourthPath.path, fourthPaint);
        canvas.drawPath(fifthPath.path, fifthPaint);
        canvas.drawPath(sixthPath.path, sixthPaint);
    }
}
