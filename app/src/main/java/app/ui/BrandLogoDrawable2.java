/*
 * Draws a fixed vector logo made of nine filled shapes in a 278 by 119 design coordinate space.
 * Each shape is a PathBuilder paired with a Paint. The constructor traces every path, sets its
 * fill type, gives its paint FILL style and one of the four caller colors, and appends that paint
 * to the inherited paints list. drawContent scales the canvas to the design viewport and draws the
 * nine pairs in index order, so later shapes cover earlier ones where they overlap. The intrinsic
 * size reports the same 278 by 119 proportions, converted from dp and rounded to whole pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Index n ties fillPaintN to pathN. The constructor fills every pair once, and nothing shown
 * changes them afterwards, so every draw produces the same shapes and colors.
 */
public final class BrandLogoDrawable2 extends BasePathDrawable {
    /**
     * Colors by index: paints 1 to 4 get detailColor, 5 to 7 get accentColor, 8 gets outlineColor
     * and 9 gets fillColor.
     */
    public final Paint fillPaint;
    public final Paint fillPaint2;
    public final Paint fillPaint3;
    public final Paint fillPaint4;
    public final Paint fillPaint5;
    public final Paint fillPaint6;
    public final Paint fillPaint7;
    public final Paint fillPaint8;
    public final Paint fillPaint9;
    /**
     * drawContent reads the android Path inside each builder through its path field, so shapes
     * must be fully traced before the first draw.
     */
    public final PathBuilder path;
    public final PathBuilder path2;
    public final PathBuilder path3;
    public final PathBuilder path4;
    public final PathBuilder path5;
    public final PathBuilder path6;
    public final PathBuilder path7;
    public final PathBuilder path8;
    public final PathBuilder path9;

    /**
     * The four ints go straight to Paint.setColor, so they are packed ARGB values. A color with
     * zero alpha makes its shapes invisible without removing them from the draw sequence.
     */
    public BrandLogoDrawable2(int outlineColor, int detailColor, int fillColor, int accentColor) {
        // Each paint and builder is kept in a local and also stored in its final field. The
        // coordinate calls below work through the locals but change the same objects the fields
        // hold.
        Paint paint = new Paint();
        this.fillPaint = paint;
        PathBuilder pathBuilder = new PathBuilder();
        this.path = pathBuilder;
        Paint paint2 = new Paint();
        this.fillPaint2 = paint2;
        PathBuilder pathBuilder2 = new PathBuilder();
        this.path2 = pathBuilder2;
        Paint paint3 = new Paint();
        this.fillPaint3 = paint3;
        PathBuilder pathBuilder3 = new PathBuilder();
        this.path3 = pathBuilder3;
        Paint paint4 = new Paint();
        this.fillPaint4 = paint4;
        PathBuilder pathBuilder4 = new PathBuilder();
        this.path4 = pathBuilder4;
        Paint paint5 = new Paint();
        this.fillPaint5 = paint5;
        PathBuilder pathBuilder5 = new PathBuilder();
        this.path5 = pathBuilder5;
        Paint paint6 = new Paint();
        this.fillPaint6 = paint6;
        PathBuilder pathBuilder6 = new PathBuilder();
        this.path6 = pathBuilder6;
        Paint paint7 = new Paint();
        this.fillPaint7 = paint7;
        PathBuilder pathBuilder7 = new PathBuilder();
        this.path7 = pathBuilder7;
        Paint paint8 = new Paint();
        this.fillPaint8 = paint8;
        PathBuilder pathBuilder8 = new PathBuilder();
        this.path8 = pathBuilder8;
        Paint paint9 = new Paint();
        this.fillPaint9 = paint9;
        PathBuilder pathBuilder9 = new PathBuilder();
        this.path9 = pathBuilder9;
        // Shape 1 has two closed subpaths. The first is a curved ring segment between roughly x 70
        // and 120, y 5 and 28.
        pathBuilder.moveTo(73.0802f, 15.0934f);
        pathBuilder.cubicTo(78.6288f, 8.81565f, 94.1987f, 5.05286f, 99.4431f, 13.793f);
        pathBuilder.cubicTo(95.3864f, 13.8142f, 91.9485f, 15.2018f, 89.5473f, 17.2376f);
        pathBuilder.cubicTo(86.25f, 20.033f, 84.3453f, 25.1615f, 87.8398f, 28.6222f);
        pathBuilder.cubicTo(93.2868f, 34.0229f, 101.734f, 27.7125f, 103.527f, 21.9681f);
        pathBuilder.cubicTo(103.893f, 20.8024f, 104.075f, 19.2698f, 103.93f, 17.608f);
        pathBuilder.cubicTo(109.545f, 19.151f, 114.422f, 23.0885f, 117.142f, 28.2337f);
        pathBuilder.lineTo(119.971f, 26.7383f);
        pathBuilder.cubicTo(116.588f, 20.3384f, 110.284f, 15.5089f, 103.149f, 14.1427f);
        pathBuilder.cubicTo(98.3123f, 1.26754f, 77.9247f, 4.61118f, 70.6602f, 12.9998f);
        // This lineTo returns exactly to the moveTo point before close, so close adds no extra
        // edge.
        pathBuilder.lineTo(73.0802f, 15.0934f);
        pathBuilder.close();
        // This second loop, roughly x 88 to 101 and y 17 to 29, is meant to interact with the
        // first through the even-odd rule set below.
        pathBuilder.moveTo(91.6166f, 19.6784f);
        pathBuilder.cubicTo(93.6156f, 17.9837f, 96.7488f, 16.7526f, 100.631f, 17.0316f);
        pathBuilder.cubicTo(100.857f, 18.3307f, 100.87f, 19.7441f, 100.473f, 21.0134f);
        pathBuilder.cubicTo(99.4135f, 24.408f, 93.7293f, 29.9553f, 90.0928f, 26.3498f);
        pathBuilder.cubicTo(88.0058f, 24.2816f, 89.8013f, 21.2175f, 91.6166f, 19.6784f);
        pathBuilder.close();
        // Even-odd fills a point only if it is crossed an odd number of times. Where the two loops
        // overlap, that area is left empty regardless of each loop's direction, so it renders as a
        // cutout rather than a double fill.
        pathBuilder.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(detailColor);
        // Paints are appended in the same order drawContent uses them, so list position n-1 holds
        // fillPaintN.
        this.paints.add(paint);
        // Shapes 2 and 3 are thin diagonal strips: a curve, a short straight cap, a curve back and
        // a cap to the start. Each is a single loop, so WINDING and EVEN_ODD would fill them the
        // same way.
        pathBuilder2.moveTo(105.746f, 73.9193f);
        pathBuilder2.cubicTo(112.35f, 78.0264f, 119.007f, 81.9906f, 125.753f, 85.8575f);
        pathBuilder2.lineTo(127.346f, 83.0819f);
        pathBuilder2.cubicTo(120.634f, 79.2347f, 114.007f, 75.2882f, 107.436f, 71.2019f);
        pathBuilder2.lineTo(105.746f, 73.9193f);
        pathBuilder2.close();
        pathBuilder2.setFillType(Path.FillType.WINDING);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(detailColor);
        this.paints.add(paint2);
        pathBuilder3.moveTo(89.0446f, 72.4092f);
        pathBuilder3.lineTo(90.7972f, 69.7318f);
        pathBuilder3.cubicTo(98.2413f, 74.5939f, 105.761f, 79.3207f, 113.314f, 84.0107f);
        pathBuilder3.lineTo(111.626f, 86.7292f);
        pathBuilder3.cubicTo(104.051f, 82.0258f, 96.51f, 77.2853f, 89.0446f, 72.4092f);
        pathBuilder3.close();
        pathBuilder3.setFillType(Path.FillType.WINDING);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(detailColor);
        this.paints.add(paint3);
        // Shape 4 is a mostly straight-edged polygon spanning about x 100 to 164, y 27 to 109. It
        // is drawn in detailColor before shape 8, which covers much of the same region.
        pathBuilder4.moveTo(163.973f, 92.0119f);
        pathBuilder4.lineTo(159.727f, 99.1234f);
        pathBuilder4.lineTo(161.727f, 108.623f);
        pathBuilder4.lineTo(152.727f, 98.1234f);
        pathBuilder4.lineTo(154.473f, 95.0119f);
        pathBuilder4.cubicTo(136.163f, 77.1319f, 116.203f, 58.6118f, 100.473f, 46.0119f);
        // The first control point repeats the current point (100.473, 46.0119). The curve
        // therefore leaves its start along the direction of the second control point.
        pathBuilder4.cubicTo(100.473f, 46.0119f, 118.973f, 44.0119f, 129.973f, 40.5119f);
        pathBuilder4.cubicTo(129.973f, 40.5119f, 131.353f, 42.9119f, 134.973f, 49.0119f);
        pathBuilder4.lineTo(136.473f, 40.5119f);
        pathBuilder4.lineTo(162.973f, 26.8618f);
        pathBuilder4.cubicTo(161.755f, 41.1941f, 159.886f, 63.7041f, 158.413f, 78.0119f);
        pathBuilder4.lineTo(163.973f, 92.0119f);
        pathBuilder4.close();
        pathBuilder4.setFillType(Path.FillType.WINDING);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(detailColor);
        this.paints.add(paint4);
        // Shapes 5 to 7 all use accentColor and sit in a small cluster around x 180 to 203, y 42
        // to 63. Shape 5 is a closed blob made of four curves.
        pathBuilder5.moveTo(184.64f, 44.1301f);
        pathBuilder5.cubicTo(182.53f, 47.1301f, 187.87f, 50.9701f, 192.75f, 52.7501f);
        pathBuilder5.cubicTo(197.63f, 54.5301f, 202.2f, 54.1201f, 202.87f, 51.7501f);
        pathBuilder5.cubicTo(203.54f, 49.3801f, 199.33f, 46.4401f, 194.39f, 44.5701f);
        pathBuilder5.cubicTo(189.29f, 42.6801f, 185.5f, 42.8901f, 184.64f, 44.1301f);
        pathBuilder5.close();
        pathBuilder5.setFillType(Path.FillType.WINDING);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(accentColor);
        this.paints.add(paint5);
        pathBuilder6.moveTo(184.749f, 49.1683f);
        pathBuilder6.cubicTo(186.36f, 54.0986f, 195.726f, 56.8173f, 200.152f, 55.137f);
        // These two short curves move only about 1.7 units in x and 2.7 in y. They form a small,
        // nearly straight joining edge between the longer arcs.
        pathBuilder6.cubicTo(200.15f, 55.1382f, 200.565f, 55.8112f, 200.983f, 56.4881f);
        pathBuilder6.cubicTo(201.405f, 57.173f, 201.83f, 57.8621f, 201.828f, 57.8634f);
        pathBuilder6.cubicTo(196.733f, 60.9895f, 181.752f, 56.3746f, 181.551f, 49.2523f);
        pathBuilder6.cubicTo(181.551f, 49.2523f, 184.75f, 49.1834f, 184.749f, 49.1683f);
        pathBuilder6.close();
        pathBuilder6.setFillType(Path.FillType.WINDING);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(accentColor);
        this.paints.add(paint6);
        // Shape 7 mirrors shape 6 a few units lower. It uses the same kind of short joining curves
        // near (199, 61), and one straight segment closes the opposite end.
        pathBuilder7.moveTo(198.703f, 59.8573f);
        pathBuilder7.cubicTo(193.406f, 61.645f, 184.881f, 58.4651f, 182.602f, 53.5994f);
        pathBuilder7.lineTo(179.479f, 54.6338f);
        pathBuilder7.cubicTo(182.851f, 61.9324f, 194.383f, 65.4763f, 200.379f, 62.5837f);
        pathBuilder7.cubicTo(200.381f, 62.5824f, 199.956f, 61.8934f, 199.534f, 61.2084f);
        pathBuilder7.cubicTo(199.116f, 60.5315f, 198.701f, 59.8585f, 198.703f, 59.8573f);
        pathBuilder7.close();
        pathBuilder7.setFillType(Path.FillType.WINDING);
        paint7.setStyle(Paint.Style.FILL);
        paint7.setColor(accentColor);
        this.paints.add(paint7);
        // Shape 8 is one long closed loop that runs out along the outer edge of a band and back
        // along its inner edge. This lets a line-like figure be drawn as a fill. It is painted
        // after shapes 1 to 7, so it covers them where they overlap.
        pathBuilder8.moveTo(160.268f, 30.563f);
        pathBuilder8.cubicTo(158.838f, 48.397f, 155.004f, 66.022f, 155.004f, 83.9656f);
        pathBuilder8.cubicTo(155.146f, 84.4816f, 155.428f, 84.9678f, 155.686f, 85.4316f);
        pathBuilder8.cubicTo(157.277f, 88.2938f, 159.282f, 90.9365f, 161.245f, 93.547f);
        pathBuilder8.lineTo(155.384f, 98.7526f);
        pathBuilder8.lineTo(160.525f, 110.438f);
        pathBuilder8.lineTo(145.993f, 100.038f);
        pathBuilder8.lineTo(147.21f, 95.1831f);
        pathBuilder8.cubicTo(126.552f, 77.1851f, 106.164f, 58.8754f, 85.6418f, 40.7231f);
        pathBuilder8.cubicTo(98.8032f, 40.6511f, 111.944f, 40.4098f, 125.054f, 39.1606f);
        pathBuilder8.cubicTo(128.54f, 45.1014f, 132.032f, 51.0419f, 135.634f, 56.9135f);
        pathBuilder8.cubicTo(141.311f, 66.1667f, 146.176f, 75.8862f, 151.254f, 85.4719f);
        // The first control point equals the previous endpoint, and the end lands 0.003 units from
        // the second control point. This produces a nearly straight step between (151.254,
        // 85.4719) and (148.425, 86.9671).
        pathBuilder8.cubicTo(151.254f, 85.4719f, 148.427f, 86.9698f, 148.425f, 86.9671f);
        pathBuilder8.cubicTo(143.388f, 77.4604f, 138.533f, 67.759f, 132.906f, 58.5868f);
        pathBuilder8.cubicTo(129.803f, 53.528f, 124.91f, 45.2301f, 123.325f, 42.5354f);
        pathBuilder8.cubicTo(113.569f, 43.3984f, 103.803f, 43.7181f, 94.014f, 43.8561f);
        pathBuilder8.cubicTo(112.935f, 60.5936f, 131.722f, 77.4876f, 150.791f, 94.0564f);
        pathBuilder8.lineTo(149.627f, 98.7028f);
        pathBuilder8.lineTo(152.895f, 101.042f);
        pathBuilder8.lineTo(151.516f, 97.9077f);
        pathBuilder8.lineTo(156.927f, 93.1026f);
        pathBuilder8.lineTo(156.897f, 93.0608f);
        pathBuilder8.cubicTo(155.477f, 91.0998f, 154.066f, 89.1045f, 152.889f, 86.9861f);
        pathBuilder8.cubicTo(152.392f, 86.092f, 151.8f, 85.0532f, 151.8f, 84.0001f);
        pathBuilder8.cubicTo(151.8f, 69.6679f, 154.927f, 55.1003f, 156.195f, 40.8434f);
        pathBuilder8.cubicTo(156.394f, 38.604f, 156.565f, 36.5948f, 156.687f, 35.1348f);
        pathBuilder8.cubicTo(149.924f, 37.3822f, 143.154f, 39.849f, 136.171f, 41.3363f);
        // This short three-segment notch, x about 132 to 136, y about 38 to 50, is part of the
        // same outline loop and is not a separate subpath.
        pathBuilder8.lineTo(135.159f, 49.7316f);
        pathBuilder8.lineTo(131.982f, 49.3487f);
        pathBuilder8.lineTo(133.271f, 38.6544f);
        pathBuilder8.cubicTo(142.284f, 36.6449f, 149.555f, 34.4169f, 160.268f, 30.563f);
        pathBuilder8.close();
        pathBuilder8.setFillType(Path.FillType.WINDING);
        paint8.setStyle(Paint.Style.FILL);
        paint8.setColor(outlineColor);
        this.paints.add(paint8);
        // Shape 9 fills the region between x 142 and 169, y 37 and 85, with fillColor. It is drawn
        // last, so it covers shape 8 and anything else beneath it there.
        pathBuilder9.moveTo(142.0f, 44.5502f);
        pathBuilder9.cubicTo(142.0f, 44.5502f, 147.73f, 60.8102f, 149.0f, 64.7002f);
        pathBuilder9.cubicTo(150.27f, 68.5902f, 156.89f, 85.2102f, 156.89f, 85.2102f);
        pathBuilder9.cubicTo(156.89f, 85.2102f, 164.04f, 57.4402f, 164.78f, 53.7602f);
        pathBuilder9.cubicTo(165.52f, 50.0802f, 168.88f, 36.9302f, 168.88f, 36.9302f);
        pathBuilder9.cubicTo(160.038f, 39.1901f, 150.402f, 41.9548f, 142.0f, 44.5502f);
        pathBuilder9.close();
        pathBuilder9.setFillType(Path.FillType.WINDING);
        paint9.setStyle(Paint.Style.FILL);
        paint9.setColor(fillColor);
        this.paints.add(paint9);
    }

    /**
     * 278 by 119 matches the viewport passed to scaleToViewport. The default size therefore keeps
     * the design aspect ratio of about 2.34 to 1.
     */
    @Override
    public final int getIntrinsicWidth() {
        return DimenUtils3.roundToInt(DpConverter.dpToPx(278));
    }

    @Override
    public final int getIntrinsicHeight() {
        return DimenUtils3.roundToInt(DpConverter.dpToPx(119));
    }

    /**
     * Draw order is what creates the layering: the detail shapes go first, then the accents, then
     * the outline over them, then the fill on top.
     */
    @Override
    public final void drawContent(Canvas canvas) {
        // map the 278x119 design viewport onto the drawable bounds
        scaleToViewport(278.0f, 119.0f, canvas);
        // Each call uses the Path held by the builder, so the fill types set in the constructor
        // apply here.
        canvas.drawPath(this.path.path, this.fillPaint);
        canvas.drawPath(this.path2.path, this.fillPaint2);
        canvas.drawPath(this.path3.path, this.fillPaint3);
        canvas.drawPath(this.path4.path, this.fillPaint4);
        canvas.drawPath(this.path5.path, this.fillPaint5);
        canvas.drawPath(this.path6.path, this.fillPaint6);
        canvas.drawPath(this.path7.path, this.fillPaint7);
        canvas.drawPath(this.path8.path, this.fillPaint8);
        canvas.drawPath(this.path9.path, this.fillPaint9);
    }
}
