/*
 * Draws a fixed two-colour vector picture made of four filled paths laid out in a 130 by 96 unit
 * space. The constructor builds every path once, gives each its own fill paint and adds the paints
 * to the inherited paints list in order. drawContent later scales the canvas to that space and
 * draws the paths in that same order. The second constructor argument colours only the first path,
 * and the first argument colours the other three. The reported intrinsic size uses the same 130 by
 * 96 proportions, given in dp and converted to pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

/**
 * Each PathBuilder field is paired with the Paint field of the same ordinal, and the builder's
 * path field is what gets drawn.
 */
public final class IconDrawable extends BasePathDrawable {
    /**
     * These two are created at declaration, so they exist before the constructor body runs; the
     * other six final fields are assigned inside it, each just before its path is built.
     */
    public final Paint firstPaint = new Paint();
    public final PathBuilder firstPath = new PathBuilder();
    public final Paint fourthPaint;
    public final PathBuilder fourthPath;
    public final Paint secondPaint;
    public final PathBuilder secondPath;
    public final Paint thirdPaint;
    public final PathBuilder thirdPath;

    @Override
    public final int getIntrinsicHeight() {
        // Rounds the converted value to the nearest whole pixel, so 192.5 would give 193; using 96
        // here and 130 for the width keeps the viewport's aspect ratio.
        return MathKt.roundToInt(DpConverter2.dpToPx(96));
    }

    @Override
    public final int getIntrinsicWidth() {
        return MathKt.roundToInt(DpConverter2.dpToPx(130));
    }

    /**
     * i is the colour of the second, third and fourth paths, and i2 is the colour of the first.
     * Every coordinate, control points included, falls inside the viewport: x runs from about 0.3
     * to 126 and y from about 12 to 83.
     */
    public IconDrawable(int i, int i2) {
        // The first path is one closed outline followed by three small closed quadrilaterals that
        // lie within it.
        this.firstPath.moveTo(56.2029f, 52.1873f);
        this.firstPath.cubicTo(54.7898f, 50.945f, 52.0696f, 47.4664f, 52.4936f, 43.491f);
        this.firstPath.cubicTo(53.0235f, 38.5216f, 57.581f, 15.8491f, 35.325f, 13.9856f);
        this.firstPath.cubicTo(13.0689f, 12.1221f, 8.29979f, 26.0983f, 8.19381f, 29.8253f);
        this.firstPath.cubicTo(8.08783f, 33.5523f, 10.3134f, 47.1144f, 37.9745f, 47.425f);
        this.firstPath.cubicTo(39.1104f, 47.425f, 44.9636f, 53.039f, 56.2029f, 52.1873f);
        this.firstPath.close();
        this.firstPath.moveTo(18.7563f, 26.8594f);
        this.firstPath.lineTo(18.3105f, 31.6094f);
        this.firstPath.lineTo(21.2974f, 31.8897f);
        this.firstPath.lineTo(21.7432f, 27.1397f);
        this.firstPath.lineTo(18.7563f, 26.8594f);
        this.firstPath.close();
        this.firstPath.moveTo(27.6807f, 32.5537f);
        this.firstPath.lineTo(27.8765f, 28.4287f);
        this.firstPath.lineTo(30.8731f, 28.571f);
        this.firstPath.lineTo(30.6773f, 32.696f);
        this.firstPath.lineTo(27.6807f, 32.5537f);
        this.firstPath.close();
        this.firstPath.moveTo(37.2461f, 29.6592f);
        this.firstPath.lineTo(35.4253f, 33.9092f);
        this.firstPath.lineTo(38.1829f, 35.0906f);
        this.firstPath.lineTo(40.0037f, 30.8406f);
        this.firstPath.lineTo(37.2461f, 29.6592f);
        this.firstPath.close();
        // Even-odd filling leaves the areas covered by the three quadrilaterals unpainted, so they
        // show as holes in the outline; under non-zero winding they could be filled in, depending
        // on the direction they are traced.
        this.firstPath.setFillType(Path.FillType.EVEN_ODD);
        this.firstPaint.setStyle(Paint.Style.FILL);
        // Only the first path takes i2.
        this.firstPaint.setColor(i2);
        // Each paint is added right after its path is built, so the paints list follows the same
        // order as the draw calls.
        this.paints.add(this.firstPaint);
        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // The second path is a long outer contour, followed by a closed sub-outline that starts at
        // (77.3, 18.7) and a short one that starts at (49.2, 70.6).
        this.secondPath.moveTo(65.1661f, 38.1342f);
        this.secondPath.lineTo(95.4545f, 24.5607f);
        this.secondPath.cubicTo(98.0027f, 27.7879f, 100.539f, 30.8351f, 104.09f, 32.9979f);
        this.secondPath.cubicTo(102.739f, 34.0862f, 101.314f, 35.1045f, 100.079f, 36.3256f);
        this.secondPath.cubicTo(99.3765f, 37.0201f, 98.6345f, 37.9503f, 99.0084f, 38.9972f);
        this.secondPath.cubicTo(100.327f, 42.6903f, 100.879f, 48.0673f, 100.702f, 51.967f);
        this.secondPath.cubicTo(100.66f, 52.896f, 101.286f, 53.6118f, 101.978f, 54.1411f);
        this.secondPath.cubicTo(104.561f, 56.1165f, 107.604f, 57.467f, 110.219f, 59.4198f);
        this.secondPath.cubicTo(114.893f, 62.9105f, 120.27f, 68.4558f, 123.119f, 77.8118f);
        this.secondPath.lineTo(125.989f, 76.9377f);
        this.secondPath.cubicTo(122.908f, 66.8203f, 117.058f, 60.7832f, 112.014f, 57.0161f);
        this.secondPath.cubicTo(109.377f, 55.047f, 106.25f, 53.7731f, 103.705f, 51.6823f);
        this.secondPath.cubicTo(103.66f, 47.4033f, 102.996f, 42.8033f, 102.015f, 38.6366f);
        this.secondPath.cubicTo(103.451f, 37.1002f, 105.293f, 35.9987f, 106.851f, 34.5964f);
        this.secondPath.cubicTo(107.364f, 34.1352f, 107.813f, 33.6005f, 107.797f, 32.8718f);
        this.secondPath.cubicTo(107.768f, 31.5811f, 106.441f, 30.9148f, 105.48f, 30.3312f);
        this.secondPath.cubicTo(102.522f, 28.5363f, 100.347f, 26.0232f, 98.2715f, 23.2983f);
        this.secondPath.lineTo(103.11f, 21.1297f);
        this.secondPath.lineTo(101.884f, 18.392f);
        this.secondPath.lineTo(96.2813f, 20.9027f);
        this.secondPath.cubicTo(91.1174f, 15.3031f, 83.8287f, 13.8171f, 76.5079f, 15.7908f);
        this.secondPath.cubicTo(67.4549f, 18.1845f, 62.6018f, 25.5776f, 62.163f, 34.6641f);
        this.secondPath.cubicTo(61.7988f, 42.208f, 63.9742f, 50.4332f, 66.0229f, 56.4619f);
        this.secondPath.cubicTo(57.1451f, 58.5246f, 51.6565f, 62.2677f, 48.549f, 66.0882f);
        this.secondPath.cubicTo(42.2835f, 61.6405f, 34.3606f, 59.5829f, 26.8252f, 58.7276f);
        this.secondPath.cubicTo(23.6314f, 58.3652f, 19.0965f, 57.786f, 16.2101f, 59.7132f);
        this.secondPath.cubicTo(14.3994f, 60.9222f, 15.0838f, 62.951f, 16.6389f, 64.0116f);
        this.secondPath.cubicTo(15.7904f, 64.0219f, 14.935f, 64.0468f, 14.0849f, 64.0893f);
        this.secondPath.cubicTo(10.8221f, 64.2526f, 0.774763f, 64.488f, 0.503169f, 69.5059f);
        this.secondPath.cubicTo(0.320271f, 72.8851f, 6.24014f, 72.6988f, 8.30868f, 72.7968f);
        this.secondPath.cubicTo(18.6919f, 73.2888f, 30.6133f, 70.6273f, 35.1602f, 82.7125f);
        this.secondPath.lineTo(37.9681f, 81.6561f);
        this.secondPath.cubicTo(32.8502f, 68.0533f, 20.2005f, 70.3569f, 8.45066f, 69.8002f);
        this.secondPath.cubicTo(7.23353f, 69.7425f, 6.15483f, 69.658f, 5.26577f, 69.5355f);
        this.secondPath.cubicTo(2.55955f, 69.1627f, 7.13905f, 68.0363f, 8.08236f, 67.8291f);
        this.secondPath.cubicTo(13.9142f, 66.5484f, 20.2313f, 66.8024f, 26.1163f, 67.4636f);
        this.secondPath.lineTo(26.6432f, 64.5167f);
        this.secondPath.cubicTo(18.1083f, 62.4106f, 16.1947f, 60.5404f, 26.4869f, 61.7085f);
        this.secondPath.cubicTo(33.5301f, 62.5079f, 41.0029f, 64.3866f, 46.855f, 68.5647f);
        this.secondPath.cubicTo(45.611f, 70.7786f, 45.1093f, 72.8998f, 45.1472f, 74.6062f);
        this.secondPath.cubicTo(45.2532f, 79.3763f, 50.628f, 78.6006f, 52.6457f, 75.3669f);
        this.secondPath.cubicTo(54.3847f, 72.5797f, 52.9478f, 70.1116f, 50.8568f, 68.0154f);
        this.secondPath.cubicTo(55.5025f, 62.2319f, 63.0212f, 60.0897f, 69.9964f, 58.7028f);
        this.secondPath.cubicTo(67.6204f, 52.0608f, 65.5081f, 45.2294f, 65.1661f, 38.1342f);
        this.secondPath.close();
        // This sub-outline, bounded by a curve through (77.3, 18.7) and a chord from (65.2, 34.9)
        // to (93.4, 22.2), sits inside the region enclosed between the outer contour's upper arc
        // and its first straight segment.
        this.secondPath.moveTo(77.2854f, 18.6883f);
        this.secondPath.cubicTo(69.8843f, 20.6646f, 65.5118f, 27.4223f, 65.1576f, 34.8506f);
        this.secondPath.lineTo(93.3711f, 22.2069f);
        this.secondPath.cubicTo(89.0124f, 17.9101f, 83.1025f, 17.1192f, 77.2854f, 18.6883f);
        this.secondPath.close();
        this.secondPath.moveTo(49.1811f, 70.612f);
        this.secondPath.cubicTo(46.6478f, 75.7217f, 52.3095f, 74.1731f, 49.1811f, 70.612f);
        this.secondPath.horizontalLineTo(70.612f);
        this.secondPath.close();
        // Even-odd filling turns the sub-outline above into a cut-out where it overlaps the outer
        // contour, leaving a band of colour around it.
        this.secondPath.setFillType(Path.FillType.EVEN_ODD);
        this.secondPaint.setStyle(Paint.Style.FILL);
        // The second, third and fourth paths all share colour i.
        this.secondPaint.setColor(i);
        this.paints.add(this.secondPaint);
        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // The third path is a single closed outline made of curves and short straight steps; with
        // no inner sub-outline, winding fill simply paints its interior.
        this.thirdPath.moveTo(82.9849f, 39.4452f);
        this.thirdPath.cubicTo(85.1495f, 37.8218f, 85.7966f, 34.8015f, 85.7448f, 32.2304f);
        this.thirdPath.cubicTo(87.4927f, 34.757f, 90.8181f, 36.5056f, 93.7668f, 34.9212f);
        this.thirdPath.cubicTo(96.9473f, 33.2123f, 96.617f, 29.1509f, 95.114f, 26.405f);
        this.thirdPath.lineTo(92.4824f, 27.8455f);
        this.thirdPath.cubicTo(93.0704f, 28.9198f, 93.9544f, 31.4708f, 92.4824f, 32.258f);
        this.thirdPath.cubicTo(91.2861f, 32.8977f, 89.0214f, 31.6944f, 88.2114f, 30.5228f);
        this.thirdPath.lineTo(85.7448f, 32.2281f);
        this.thirdPath.cubicTo(85.7392f, 31.9538f, 85.7245f, 31.7024f, 85.7035f, 31.4808f);
        this.thirdPath.lineTo(82.7169f, 31.7638f);
        this.thirdPath.cubicTo(82.8754f, 33.4372f, 82.6474f, 35.9484f, 81.1849f, 37.0452f);
        this.thirdPath.cubicTo(80.0705f, 37.881f, 78.7551f, 35.9911f, 78.2804f, 35.2f);
        this.thirdPath.lineTo(75.7079f, 36.7434f);
        this.thirdPath.cubicTo(77.1715f, 39.1828f, 80.2917f, 41.4651f, 82.9849f, 39.4452f);
        this.thirdPath.close();
        // Fill type matters only for overlapping or nested contours, which this path does not
        // have.
        this.thirdPath.setFillType(Path.FillType.WINDING);
        this.thirdPaint.setStyle(Paint.Style.FILL);
        this.thirdPaint.setColor(i);
        this.paints.add(this.thirdPaint);
        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        // The fourth path is one closed curved band, also with no inner sub-outline.
        this.fourthPath.moveTo(96.412f, 39.4489f);
        this.fourthPath.lineTo(93.4588f, 38.9207f);
        this.fourthPath.cubicTo(92.1896f, 46.0168f, 79.7467f, 46.715f, 77.2606f, 40.1372f);
        this.fourthPath.lineTo(74.4543f, 41.1979f);
        this.fourthPath.cubicTo(77.9896f, 50.5516f, 94.617f, 49.4847f, 96.412f, 39.4489f);
        this.fourthPath.close();
        this.fourthPath.setFillType(Path.FillType.WINDING);
        this.fourthPaint.setStyle(Paint.Style.FILL);
        this.fourthPaint.setColor(i);
        this.paints.add(this.fourthPaint);
    }

    /**
     * The scaling is done before any draw call, so it applies to all four paths.
     */
    @Override
    public final void drawContent(Canvas canvas) {
        // Fit the 130x96 viewport onto the canvas before drawing the paths
        scaleToViewport(130.0f, 96.0f, canvas);
        // Drawn first, so the three paths in colour i cover it wherever they overlap.
        canvas.drawPath(this.firstPath.path, this.firstPaint);
        // Drawn before the third and fourth paths, so those two paint over its shapes where they
        // cross.
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        // Drawn last, so it appears on top of everything else.
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
    }
}
