/*
 * Builds a two-color vector icon from fixed path data. The constructor traces nine shapes, each
 * into its own PathBuilder with its own fill Paint. The first two paints take shellColor and the
 * other seven take bodyColor, and every paint is added to the inherited paints list in build
 * order. drawContent fits the 130x96 coordinate space to the canvas and then fills the nine paths
 * in that same order, so later shapes cover earlier ones where they overlap. The intrinsic size
 * reports those same 130 by 96 units, converted from dp to pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Icon drawn from fixed path data on a 130x96 viewport, using two fill colors.
 */
public final class LogoIconDrawable extends BasePathDrawable {
    /**
     * The field initializers run before the constructor body, so shellPaint and shellPath already
     * exist when the constructor starts tracing. The other paint and path fields are final and are
     * assigned inside the constructor.
     */
    public final Paint shellPaint = new Paint();
    public final PathBuilder shellPath = new PathBuilder();
    public final Paint capPaint;
    public final PathBuilder capPath;
    public final Paint leftEarPaint;
    public final PathBuilder leftEarPath;
    public final Paint tipAPaint;
    public final PathBuilder tipAPath;
    public final Paint tipBPaint;
    public final PathBuilder tipBPath;
    public final Paint tipCPaint;
    public final PathBuilder tipCPath;
    public final Paint tipDPaint;
    public final PathBuilder tipDPath;
    public final Paint clawPaint;
    public final PathBuilder clawPath;
    public final Paint bodyPaint;
    public final PathBuilder bodyPath;

    /**
     * Both colors are packed color ints as accepted by Paint.setColor. Each Paint gets its color
     * once here, and nothing in this class changes it afterwards.
     */
    public LogoIconDrawable(int bodyColor, int shellColor) {
        shellPath.moveTo(51.0664f, 0.375f);
        shellPath.verticalLineTo(12.9549f);
        shellPath.lineTo(43.6328f, 20.5791f);
        shellPath.lineTo(52.5912f, 21.7227f);
        shellPath.lineTo(56.5939f, 29.3469f);
        shellPath.lineTo(58.5f, 21.7227f);
        shellPath.lineTo(71.8423f, 24.5818f);
        shellPath.lineTo(64.0275f, 15.0515f);
        shellPath.lineTo(70.1268f, 9.71462f);
        shellPath.horizontalLineTo(60.2154f);
        shellPath.lineTo(51.0664f, 0.375f);
        shellPath.close();
        // The shell is one closed outline that does not cross itself, so WINDING and EVEN_ODD
        // would fill it the same way.
        shellPath.setFillType(Path.FillType.WINDING);
        shellPaint.setStyle(Paint.Style.FILL);
        shellPaint.setColor(shellColor);
        paints.add(shellPaint);
        capPaint = new Paint();
        capPath = new PathBuilder();
        capPath.moveTo(94.9059f, 12.1924f);
        capPath.lineTo(88.0442f, 19.4354f);
        capPath.lineTo(80.8965f, 20.9602f);
        capPath.lineTo(86.2334f, 25.5347f);
        capPath.verticalLineTo(31.1575f);
        capPath.lineTo(90.1408f, 26.8689f);
        capPath.lineTo(95.9542f, 28.2032f);
        capPath.lineTo(93.5717f, 24.1052f);
        capPath.lineTo(98.2415f, 19.9119f);
        capPath.lineTo(92.9999f, 19.4354f);
        capPath.lineTo(94.9059f, 12.1924f);
        capPath.close();
        capPath.setFillType(Path.FillType.WINDING);
        capPaint.setStyle(Paint.Style.FILL);
        capPaint.setColor(shellColor);
        paints.add(capPaint);
        leftEarPaint = new Paint();
        leftEarPath = new PathBuilder();
        // This path has two subpaths. The second, starting at (23.8815, 54.0612), lies inside the
        // first. Under the EVEN_ODD rule set below, points covered by both subpaths are crossed an
        // even number of times and stay unfilled, which leaves a hole.
        leftEarPath.moveTo(24.7436f, 51.1877f);
        leftEarPath.cubicTo(29.8815f, 52.7291f, 26.0312f, 59.1875f, 22.3125f, 59.4688f);
        leftEarPath.cubicTo(23.716f, 60.5493f, 26.4739f, 61.898f, 30.4226f, 62.8181f);
        leftEarPath.lineTo(29.7418f, 65.7399f);
        leftEarPath.cubicTo(23.9961f, 64.4011f, 20.676f, 62.5117f, 19.0681f, 60.2954f);
        leftEarPath.cubicTo(14.2022f, 60.1803f, 10.8535f, 56.0389f, 10.9713f, 51.3269f);
        leftEarPath.lineTo(13.9703f, 51.4019f);
        leftEarPath.cubicTo(13.9067f, 53.9477f, 15.3057f, 56.6094f, 17.9385f, 57.163f);
        leftEarPath.cubicTo(17.8322f, 53.8805f, 21.3324f, 50.1643f, 24.7436f, 51.1877f);
        leftEarPath.close();
        leftEarPath.moveTo(23.8815f, 54.0612f);
        leftEarPath.cubicTo(25.3659f, 54.5065f, 23.25f, 57.163f, 20.9389f, 57.0916f);
        leftEarPath.cubicTo(20.8821f, 55.9131f, 22.455f, 53.6332f, 23.8815f, 54.0612f);
        leftEarPath.close();
        leftEarPath.setFillType(Path.FillType.EVEN_ODD);
        leftEarPaint.setStyle(Paint.Style.FILL);
        leftEarPaint.setColor(bodyColor);
        paints.add(leftEarPaint);
        tipAPaint = new Paint();
        tipAPath = new PathBuilder();
        // Each tip shape is a single four-corner outline. The last lineTo returns to the start
        // point (105.773, 30.2059) before close(), so the quad is sealed explicitly.
        tipAPath.moveTo(105.773f, 30.2059f);
        tipAPath.lineTo(101.58f, 33.728f);
        tipAPath.lineTo(99.6505f, 31.4309f);
        tipAPath.lineTo(103.844f, 27.9087f);
        tipAPath.lineTo(105.773f, 30.2059f);
        tipAPath.close();
        tipAPath.setFillType(Path.FillType.EVEN_ODD);
        tipAPaint.setStyle(Paint.Style.FILL);
        tipAPaint.setColor(bodyColor);
        paints.add(tipAPaint);
        tipBPaint = new Paint();
        tipBPath = new PathBuilder();
        tipBPath.moveTo(120.681f, 26.4486f);
        tipBPath.lineTo(103.908f, 37.5183f);
        tipBPath.lineTo(102.256f, 35.0144f);
        tipBPath.lineTo(119.028f, 23.9448f);
        tipBPath.lineTo(120.681f, 26.4486f);
        tipBPath.close();
        tipBPath.setFillType(Path.FillType.EVEN_ODD);
        tipBPaint.setStyle(Paint.Style.FILL);
        tipBPaint.setColor(bodyColor);
        paints.add(tipBPaint);
        tipCPaint = new Paint();
        tipCPath = new PathBuilder();
        tipCPath.moveTo(29.2027f, 16.1811f);
        tipCPath.lineTo(39.7692f, 25.2381f);
        tipCPath.lineTo(37.8168f, 27.5159f);
        tipCPath.lineTo(27.2504f, 18.4589f);
        tipCPath.lineTo(29.2027f, 16.1811f);
        tipCPath.close();
        tipCPath.setFillType(Path.FillType.EVEN_ODD);
        tipCPaint.setStyle(Paint.Style.FILL);
        tipCPaint.setColor(bodyColor);
        paints.add(tipCPaint);
        tipDPaint = new Paint();
        tipDPath = new PathBuilder();
        tipDPath.moveTo(15.2202f, 16.0195f);
        tipDPath.lineTo(36.5208f, 28.2632f);
        tipDPath.lineTo(35.0258f, 30.8642f);
        tipDPath.lineTo(13.7251f, 18.6205f);
        tipDPath.lineTo(15.2202f, 16.0195f);
        tipDPath.close();
        tipDPath.setFillType(Path.FillType.EVEN_ODD);
        tipDPaint.setStyle(Paint.Style.FILL);
        tipDPaint.setColor(bodyColor);
        paints.add(tipDPaint);
        clawPaint = new Paint();
        clawPath = new PathBuilder();
        // As with the ear, the second subpath starting at (107.887, 80.5098) sits inside the
        // first. EVEN_ODD therefore cuts it out as a hole.
        clawPath.moveTo(108.57f, 77.5886f);
        clawPath.cubicTo(109.89f, 77.8969f, 110.934f, 78.7469f, 111.566f, 79.8389f);
        clawPath.cubicTo(112.674f, 78.6086f, 113.828f, 76.7111f, 114.873f, 73.8318f);
        clawPath.lineTo(117.693f, 74.8558f);
        clawPath.cubicTo(116.169f, 79.0528f, 114.234f, 81.7717f, 112.207f, 83.3186f);
        clawPath.cubicTo(111.322f, 89.4287f, 104.162f, 89.5623f, 99.9723f, 86.936f);
        clawPath.lineTo(101.566f, 84.3941f);
        clawPath.cubicTo(103.316f, 85.4912f, 106.321f, 86.5182f, 108.097f, 84.9428f);
        clawPath.cubicTo(107.742f, 84.9623f, 107.391f, 84.9515f, 107.045f, 84.9121f);
        clawPath.cubicTo(101.022f, 84.2236f, 102.552f, 76.1822f, 108.57f, 77.5886f);
        clawPath.close();
        clawPath.moveTo(107.887f, 80.5098f);
        clawPath.cubicTo(108.438f, 80.6386f, 108.884f, 81.0342f, 109.116f, 81.6564f);
        clawPath.cubicTo(106.738f, 82.6097f, 105.152f, 79.8705f, 107.887f, 80.5098f);
        clawPath.close();
        clawPath.setFillType(Path.FillType.EVEN_ODD);
        clawPaint.setStyle(Paint.Style.FILL);
        clawPaint.setColor(bodyColor);
        paints.add(clawPaint);
        bodyPaint = new Paint();
        bodyPath = new PathBuilder();
        // The body combines six subpaths under EVEN_ODD. The outer outline contains the second and
        // third subpaths, so those become holes and leave a framed band. The last three subpaths
        // lie inside the third and are filled again. For example, the point (61, 40) is inside the
        // outline, the third subpath and the rectangle below. That makes three crossings, an odd
        // count, so the point is painted.
        bodyPath.moveTo(88.5291f, 36.3464f);
        bodyPath.lineTo(97.3007f, 37.8579f);
        bodyPath.cubicTo(96.3709f, 56.9472f, 95.8411f, 76.0531f, 95.3516f, 95.1579f);
        bodyPath.lineTo(29.895f, 89.1801f);
        bodyPath.lineTo(40.5055f, 31.8832f);
        bodyPath.lineTo(88.5291f, 36.3464f);
        bodyPath.close();
        bodyPath.moveTo(88.1461f, 39.4013f);
        bodyPath.lineTo(81.6571f, 91.1555f);
        bodyPath.lineTo(92.4341f, 91.9381f);
        bodyPath.cubicTo(92.8898f, 74.7516f, 93.3687f, 57.5606f, 94.1752f, 40.3868f);
        bodyPath.lineTo(88.1461f, 39.4013f);
        bodyPath.close();
        bodyPath.moveTo(42.9564f, 35.1239f);
        bodyPath.lineTo(33.4403f, 86.5107f);
        bodyPath.lineTo(78.6647f, 90.9075f);
        bodyPath.lineTo(85.1671f, 39.0468f);
        bodyPath.lineTo(42.9564f, 35.1239f);
        bodyPath.close();
        bodyPath.moveTo(59.519f, 42.8121f);
        // Tracing from (59.519, 42.8121), the steps reach (59.519, 38.2836), then (62.519,
        // 38.2836), then (62.519, 42.8121) before closing. The result is an axis-aligned rectangle
        // 3 units wide and about 4.53 tall.
        bodyPath.verticalLineTo(38.2836f);
        bodyPath.horizontalLineTo(62.519f);
        bodyPath.verticalLineTo(42.8121f);
        bodyPath.horizontalLineTo(59.519f);
        bodyPath.close();
        bodyPath.moveTo(66.0712f, 42.7137f);
        bodyPath.lineTo(66.5744f, 38.6045f);
        bodyPath.lineTo(69.5521f, 38.9691f);
        bodyPath.lineTo(69.049f, 43.0783f);
        bodyPath.lineTo(66.0712f, 42.7137f);
        bodyPath.close();
        bodyPath.moveTo(51.7828f, 41.7976f);
        // Two cubic curves run roughly parallel and are joined by short straight segments about 3
        // units long. Together they close into a thick curved band, not a thin stroke.
        bodyPath.cubicTo(46.4405f, 59.7672f, 73.1984f, 63.0038f, 76.4995f, 44.8414f);
        bodyPath.lineTo(73.5479f, 44.3049f);
        bodyPath.cubicTo(70.9901f, 58.3775f, 50.4143f, 56.9282f, 54.6584f, 42.6525f);
        bodyPath.lineTo(51.7828f, 41.7976f);
        bodyPath.close();
        // EVEN_ODD is required here. Under WINDING, the nested subpaths could be filled solid,
        // depending on their direction, and the holes would disappear.
        bodyPath.setFillType(Path.FillType.EVEN_ODD);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        paints.add(bodyPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // These sizes must enclose all the path coordinates. The largest x is 120.681 in tipBPath
        // and the largest y is 95.1579 in bodyPath, so both fit inside 130 by 96.
        float viewportWidth = 130.0f;
        float viewportHeight = 96.0f;
        // Maps the 130x96 viewport onto the drawable bounds
        scaleToViewport(viewportWidth, viewportHeight, canvas);
        // Paths are drawn in the order they were built, with the body filled last. Reordering
        // these calls changes which color shows where shapes overlap.
        canvas.drawPath(shellPath.path, shellPaint);
        canvas.drawPath(capPath.path, capPaint);
        canvas.drawPath(leftEarPath.path, leftEarPaint);
        canvas.drawPath(tipAPath.path, tipAPaint);
        canvas.drawPath(tipBPath.path, tipBPaint);
        canvas.drawPath(tipCPath.path, tipCPaint);
        canvas.drawPath(tipDPath.path, tipDPaint);
        canvas.drawPath(clawPath.path, clawPaint);
        canvas.drawPath(bodyPath.path, bodyPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        // The height uses the same 96 as the viewport height. The intrinsic size therefore keeps
        // the 130:96 aspect ratio that the path data was laid out in.
        return DimenUtils3.roundToInt(DpConverter.dpToPx(96));
    }

    @Override
    public int getIntrinsicWidth() {
        // The width matches viewportWidth in the same way. Changing one of these values without
        // the other would stretch the icon at its intrinsic size.
        return DimenUtils3.roundToInt(DpConverter.dpToPx(130));
    }
}
