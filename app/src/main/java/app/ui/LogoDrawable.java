/*
 * Builds six closed vector shapes in a 130 by 96 unit coordinate space, each filled with its own
 * Paint, and draws them scaled onto whatever bounds the drawable gets. The constructor fills every
 * PathBuilder once and gives each Paint one of the two colors passed in; the first three shapes
 * use largerAccentColor and the last three use smallAccentColor. Each Paint is appended to the
 * inherited paints list in the same order the paths are later drawn. drawContent maps the 130x96
 * space onto the canvas and then paints the six paths in a fixed order, so later ones cover
 * earlier ones wherever they overlap. The intrinsic size reports the same 130 by 96 proportions in
 * dp, converted to pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Each shape is a public final PathBuilder paired with a public final Paint, assigned once in the
 * constructor and read only by drawContent.
 */
public final class LogoDrawable extends BasePathDrawable {

    /**
     * Holds the first shape despite its name; it is drawn with paint.
     */
    public final PathBuilder view;
    public final Paint paint;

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
     * All path coordinates below are in the 130x96 space that drawContent scales from, so they
     * must stay in that range to remain visible.
     */
    public LogoDrawable(
        int smallAccentColor,
        int largerAccentColor
    ) {
        super(
        );

        this.view = new PathBuilder();
        // A small closed blob made of two cubic segments that start and end at the same point. It
        // lies within the first hole cut into thirdPath at the subpath starting at (51.77, 50.63),
        // so it shows inside that hole.
        view.moveTo(49.9405f, 54.2498f);
        view.cubicTo(51.3118f, 52.8049f, 53.8905f, 54.6696f, 52.75f, 56.4062f);
        view.cubicTo(51.375f, 58.5000f, 48.0824f, 56.2075f, 49.9405f, 54.2498f);
        view.close();
        view.setFillType(Path.FillType.WINDING);
        this.paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(largerAccentColor);
        // paints receives the Paints in drawing order: paint, secondPaint, thirdPaint,
        // fourthPaint, fifthPaint, sixthPaint.
        paints.add(paint);

        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // Like the first shape, this blob sits within the second hole of thirdPath, the one
        // starting at (41.46, 40.90).
        secondPath.moveTo(36.2706f, 42.8103f);
        secondPath.cubicTo(37.8650f, 41.2062f, 40.1441f, 43.7421f, 38.5389f, 45.2218f);
        secondPath.cubicTo(36.9163f, 46.7175f, 34.7860f, 44.3038f, 36.2706f, 42.8103f);
        secondPath.close();
        secondPath.setFillType(Path.FillType.WINDING);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(largerAccentColor);
        paints.add(secondPaint);

        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // The outer outline runs from about x 18.7 to 69.5 and y 31.3 to 88.0; the two inward
        // cubic bulges on the right and left edges near y 69 to 75 make notches in it.
        thirdPath.moveTo(22.4503f, 31.5701f);
        thirdPath.cubicTo(25.2112f, 30.9401f, 63.0903f, 31.2498f, 64.4503f, 31.3298f);
        thirdPath.cubicTo(66.5445f, 31.2836f, 68.4202f, 32.8021f, 68.8106f, 34.8601f);
        thirdPath.cubicTo(69.3106f, 37.7713f, 69.3897f, 69.28f, 69.3897f, 69.28f);
        thirdPath.cubicTo(65.7888f, 69.2958f, 65.616f, 75.6860f, 69.5206f, 75.3298f);
        thirdPath.cubicTo(69.5206f, 75.3298f, 69.6798f, 82.1690f, 69.5098f, 83.6297f);
        thirdPath.cubicTo(69.2298f, 85.8396f, 68.1499f, 86.9897f, 65.2999f, 87.4597f);
        thirdPath.cubicTo(60.2796f, 88.2696f, 25.1075f, 87.9998f, 23.5606f, 87.9998f);
        thirdPath.cubicTo(21.2417f, 87.7827f, 19.3025f, 85.9860f, 18.9102f, 83.6902f);
        thirdPath.cubicTo(18.7073f, 81.0287f, 18.6475f, 78.3581f, 18.7305f, 75.6902f);
        thirdPath.cubicTo(23.4411f, 76.2852f, 23.2551f, 69.1554f, 18.8800f, 69.2898f);
        thirdPath.cubicTo(18.8811f, 69.1970f, 19.2803f, 36.9284f, 19.2803f, 35.8699f);
        thirdPath.cubicTo(19.1850f, 33.8906f, 20.5313f, 32.0643f, 22.4503f, 31.5701f);
        thirdPath.close();
        // Each further subpath lies inside the outer outline, and the EVEN_ODD rule applied below
        // leaves them unfilled. For example, point (60, 72) is inside both the outline and this
        // rectangle, so it is crossed twice and stays empty. At y 72 the right notch curve reaches
        // only x about 66.6, which still encloses the rectangle's right edge at 64.49.
        thirdPath.moveTo(56.4903f, 71.0300f);
        thirdPath.verticalLineTo(74.2302f);
        thirdPath.horizontalLineTo(64.4903f);
        thirdPath.lineTo(64.2812f, 71.0300f);
        thirdPath.horizontalLineTo(56.4903f);
        thirdPath.close();
        thirdPath.moveTo(24.6534f, 70.9793f);
        thirdPath.lineTo(24.6612f, 74.1795f);
        thirdPath.lineTo(24.6700f, 74.1785f);
        thirdPath.lineTo(32.6700f, 74.2000f);
        thirdPath.verticalLineTo(70.9998f);
        thirdPath.lineTo(24.6534f, 70.9793f);
        thirdPath.close();
        thirdPath.moveTo(40.6534f, 70.9402f);
        thirdPath.lineTo(40.6612f, 74.1404f);
        thirdPath.lineTo(48.6700f, 74.1004f);
        thirdPath.verticalLineTo(70.9002f);
        thirdPath.lineTo(40.6534f, 70.9402f);
        thirdPath.close();
        // A thin diagonal bar about three units wide, running from near (34.08, 58.68) to (54.07,
        // 41.13). Each end uses three almost coincident points.
        thirdPath.moveTo(34.0802f, 58.6804f);
        thirdPath.lineTo(34.0948f, 58.6941f);
        thirdPath.lineTo(34.0733f, 58.7195f);
        thirdPath.lineTo(36.4610f, 60.8504f);
        thirdPath.lineTo(54.0704f, 41.1297f);
        thirdPath.lineTo(54.0616f, 41.1218f);
        thirdPath.lineTo(54.0636f, 41.1209f);
        thirdPath.lineTo(51.6759f, 38.9910f);
        thirdPath.lineTo(34.0802f, 58.6804f);
        thirdPath.close();
        // These two closed curves are round holes. The first and second shapes are drawn before
        // this path and sit inside them, so they show through.
        thirdPath.moveTo(51.7657f, 50.6345f);
        thirdPath.cubicTo(49.2717f, 50.3820f, 47.0750f, 51.8462f, 46.4444f, 54.2742f);
        thirdPath.cubicTo(45.6751f, 57.2368f, 47.7872f, 60.4072f, 51.0001f, 60.1697f);
        thirdPath.cubicTo(53.6349f, 60.1697f, 55.8854f, 58.2242f, 56.0284f, 55.5232f);
        thirdPath.cubicTo(56.1917f, 52.9773f, 54.2882f, 50.8901f, 51.7657f, 50.6345f);
        thirdPath.close();
        thirdPath.moveTo(41.4600f, 40.9002f);
        thirdPath.cubicTo(39.6669f, 38.8729f, 36.5241f, 38.5544f, 34.3604f, 40.1804f);
        thirdPath.cubicTo(32.7719f, 41.6135f, 32.1802f, 43.9827f, 32.8702f, 45.9998f);
        thirdPath.cubicTo(33.8563f, 48.9787f, 37.6697f, 49.8159f, 40.1466f, 48.1687f);
        thirdPath.cubicTo(42.4909f, 46.6096f, 42.9636f, 43.1928f, 41.4600f, 40.9002f);
        thirdPath.close();
        // EVEN_ODD fills by crossing parity, not by winding direction, so the holes stay empty
        // however their subpaths are wound. With WINDING they would only open if drawn opposite to
        // the outline.
        thirdPath.setFillType(Path.FillType.EVEN_ODD);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(largerAccentColor);
        paints.add(thirdPaint);

        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        // Mixes cubic and straight segments into one closed stroke-like band. It and the next two
        // shapes take smallAccentColor.
        fourthPath.moveTo(78.2198f, 21.3600f);
        fourthPath.cubicTo(77.9798f, 22.6300f, 76.9698f, 29.0400f, 80.6198f, 30.3600f);
        fourthPath.cubicTo(82.6014f, 31.1067f, 84.8503f, 29.9677f, 86.0198f, 28.3300f);
        fourthPath.cubicTo(87.3750f, 31.6875f, 92.6796f, 30.5085f, 93.8398f, 26.7700f);
        fourthPath.lineTo(90.8398f, 25.8200f);
        fourthPath.cubicTo(89.7969f, 28.6406f, 87.4219f, 27.4375f, 88.6098f, 23.8300f);
        fourthPath.lineTo(85.5498f, 22.9200f);
        fourthPath.cubicTo(83.3750f, 28.8281f, 79.7812f, 29.7031f, 81.3698f, 21.9600f);
        fourthPath.lineTo(78.2198f, 21.3600f);
        fourthPath.close();
        fourthPath.setFillType(Path.FillType.WINDING);
        fourthPaint.setStyle(Paint.Style.FILL);
        fourthPaint.setColor(smallAccentColor);
        paints.add(fourthPaint);

        this.fifthPaint = new Paint();
        this.fifthPath = new PathBuilder();
        // A short arc-shaped band bounded by two lines and two cubic segments.
        fifthPath.moveTo(80.3598f, 37.0400f);
        fifthPath.lineTo(83.4498f, 37.8800f);
        fifthPath.cubicTo(84.2704f, 35.0174f, 86.7878f, 33.3181f, 89.0798f, 35.6100f);
        fifthPath.lineTo(91.6698f, 33.7300f);
        fifthPath.cubicTo(88.0168f, 28.6815f, 81.9251f, 32.0834f, 80.3598f, 37.0400f);
        fifthPath.close();
        fifthPath.setFillType(Path.FillType.WINDING);
        fifthPaint.setStyle(Paint.Style.FILL);
        fifthPaint.setColor(smallAccentColor);
        paints.add(fifthPaint);

        this.sixthPaint = new Paint();
        this.sixthPath = new PathBuilder();
        // The largest shape, reaching x about 113.4 and y down to 4.89. It has an outer outline
        // and two inner subpaths starting at (106.45, 63.68) and (107.00, 83.22). Under WINDING
        // these inner subpaths leave gaps only where they are wound opposite to the outline;
        // otherwise they fill.
        sixthPath.moveTo(107.1200f, 78.2700f);
        sixthPath.cubicTo(107.1200f, 74.3809f, 107.4750f, 70.4764f, 107.7500f, 66.6000f);
        sixthPath.cubicTo(113.4100f, 64.4115f, 111.3400f, 51.7000f, 104.9100f, 51.7000f);
        sixthPath.cubicTo(103.5580f, 49.3328f, 101.0980f, 47.8518f, 98.4198f, 47.5700f);
        sixthPath.cubicTo(100.1240f, 35.6789f, 102.6520f, 7.93571f, 85.3198f, 5.89004f);
        sixthPath.cubicTo(77.2598f, 4.89004f, 69.7798f, 8.58004f, 63.7098f, 16.6400f);
        sixthPath.cubicTo(60.9097f, 20.4052f, 58.6604f, 24.5502f, 57.0298f, 28.9500f);
        sixthPath.lineTo(60.0298f, 29.9500f);
        sixthPath.cubicTo(60.1898f, 29.7200f, 68.1798f, 6.92004f, 84.9998f, 9.00004f);
        sixthPath.cubicTo(100.0980f, 10.7614f, 96.7511f, 37.8799f, 95.1998f, 47.7500f);
        sixthPath.cubicTo(93.2193f, 48.2779f, 91.4101f, 49.3118f, 89.9498f, 50.7500f);
        sixthPath.cubicTo(84.2142f, 45.2601f, 74.6875f, 49.2500f, 73.4498f, 55.2000f);
        sixthPath.cubicTo(80.9690f, 55.2000f, 81.6875f, 66.0625f, 73.5798f, 67.1800f);
        sixthPath.lineTo(73.7198f, 70.3800f);
        sixthPath.cubicTo(82.1638f, 70.0423f, 85.9198f, 57.7500f, 78.1098f, 53.7700f);
        sixthPath.cubicTo(79.7955f, 51.7538f, 82.5792f, 50.8909f, 85.1098f, 51.6000f);
        sixthPath.cubicTo(89.7698f, 52.8400f, 90.6098f, 58.0000f, 91.2798f, 65.1500f);
        sixthPath.cubicTo(91.7404f, 70.1434f, 91.9862f, 75.1520f, 92.3798f, 80.1500f);
        sixthPath.cubicTo(94.0722f, 80.4344f, 96.4842f, 80.7947f, 96.3798f, 83.0600f);
        sixthPath.cubicTo(96.0198f, 84.0600f, 91.1198f, 85.4700f, 86.0098f, 85.3300f);
        sixthPath.cubicTo(83.8485f, 85.4460f, 81.8219f, 84.0574f, 81.1498f, 82.0000f);
        sixthPath.cubicTo(80.4632f, 79.6180f, 79.9979f, 77.1776f, 79.7598f, 74.7100f);
        sixthPath.lineTo(76.5698f, 75.0500f);
        sixthPath.cubicTo(76.8501f, 77.7898f, 77.3824f, 80.4979f, 78.1598f, 83.1400f);
        sixthPath.cubicTo(79.2797f, 86.4020f, 82.4719f, 88.6235f, 85.9198f, 88.5400f);
        sixthPath.cubicTo(89.6981f, 88.5400f, 94.0560f, 88.3185f, 97.3798f, 86.3400f);
        sixthPath.cubicTo(99.1160f, 86.7457f, 100.8880f, 86.9802f, 102.6700f, 87.0400f);
        sixthPath.cubicTo(105.2300f, 87.0400f, 109.0240f, 87.0816f, 110.1060f, 84.1807f);
        sixthPath.cubicTo(110.9780f, 81.8442f, 109.2560f, 79.1919f, 107.1200f, 78.2700f);
        sixthPath.close();
        sixthPath.moveTo(106.4500f, 63.6800f);
        sixthPath.cubicTo(103.1240f, 64.3238f, 101.3000f, 56.6518f, 103.7900f, 55.1241f);
        sixthPath.cubicTo(107.3330f, 52.9505f, 110.0480f, 63.0167f, 106.4500f, 63.6800f);
        sixthPath.close();
        sixthPath.moveTo(107.0000f, 83.2200f);
        sixthPath.cubicTo(105.6330f, 84.5781f, 101.3920f, 83.8578f, 99.4998f, 83.5300f);
        sixthPath.cubicTo(99.5758f, 82.1637f, 99.2183f, 80.7973f, 98.4081f, 79.6859f);
        sixthPath.cubicTo(97.6514f, 78.6480f, 96.5669f, 77.8955f, 95.3298f, 77.5500f);
        sixthPath.cubicTo(95.1598f, 74.9800f, 94.7298f, 68.6600f, 94.3298f, 64.8800f);
        sixthPath.cubicTo(93.9298f, 61.1000f, 93.5498f, 56.6900f, 91.7698f, 53.3700f);
        sixthPath.cubicTo(94.2003f, 50.6606f, 99.0972f, 49.3835f, 101.6000f, 52.6400f);
        sixthPath.cubicTo(98.6094f, 55.5469f, 99.4400f, 64.9311f, 104.4200f, 66.6800f);
        sixthPath.cubicTo(104.0700f, 71.3189f, 103.7700f, 75.9763f, 103.7700f, 80.6300f);
        sixthPath.cubicTo(104.0780f, 80.7066f, 108.1430f, 82.0838f, 107.0000f, 83.2200f);
        sixthPath.close();
        sixthPath.setFillType(Path.FillType.WINDING);
        sixthPaint.setStyle(Paint.Style.FILL);
        sixthPaint.setColor(smallAccentColor);
        paints.add(sixthPaint);
    }

    /**
     * Drawing order matters: thirdPath must come after the first two shapes so their pixels fall
     * inside its holes without being covered. sixthPath comes last and paints over anything
     * beneath it.
     */
    @Override
    public final void drawContent(Canvas canvas) {
        // Scale the 130x96 viewport onto the canvas before drawing the paths
        scaleToBounds(130.0f, 96.0f, canvas);
        canvas.drawPath(this.view.path, this.paint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
        canvas.drawPath(this.sixthPath.path, this.sixthPaint);
    }

    /**
     * 130 dp matches the viewport width, so at intrinsic size one path unit maps to one dp. If
     * dpToPx multiplies by a density of 2.0, this returns 260.
     */
    @Override
    public final int getIntrinsicWidth(
    ) {
        return DimensionUtils.roundToInt(
            DpConverter.dpToPx(130)
        );
    }

    /**
     * 96 dp matches the viewport height and keeps the 130:96 aspect ratio. At a density of 2.0
     * this would give 192.
     */
    @Override
    public final int getIntrinsicHeight(
    ) {
        return DimensionUtils.roundToInt(
            DpConverter.dpToPx(96)
        );
    }
}
