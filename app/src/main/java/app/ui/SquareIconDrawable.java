/*
 * Draws a fixed vector icon as five filled shapes inside a 62-by-62 unit space, using three
 * caller-supplied colours. The constructor builds every path and paint once and adds each paint,
 * in path order, to the inherited paints list. The intrinsic size reports 62 dp converted to
 * pixels. At draw time drawContent scales the canvas to the 62-unit space, clips it, then paints
 * the shapes from first to last, so later shapes cover earlier ones wherever they overlap.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class SquareIconDrawable extends BasePathDrawable {

    /**
     * Each paint is matched with the path builder of the same number, and drawContent draws path N
     * with paint N, so any added or reordered shape must keep that pairing.
     */
    public final Paint paint1;
    public final PathBuilder path1;
    public final Paint paint2;
    public final PathBuilder path2;
    public final Paint paint3;
    public final PathBuilder path3;
    public final Paint paint4;
    public final PathBuilder path4;
    public final Paint paint5;
    public final PathBuilder path5;

    /**
     * The clip path is built once and reused on every draw, so its rectangle is sized in path
     * units rather than pixels.
     */
    public final PathBuilder clipPath;

    /**
     * p1 colours paths 4 and 5, p2 colours path 3, and p3 colours paths 1 and 2; each is passed
     * straight to Paint.setColor, so it is a packed ARGB int and a zero alpha hides that shape.
     */
    public SquareIconDrawable(int p1, int p2, int p3) {
        super();
        new Paint();

        clipPath = new PathBuilder();
        // The 62 by 62 rectangle matches the size drawContent passes to scaleCanvas, so the clip
        // covers the same unit space the shapes are written in.
        clipPath.addRect(62f, 62f, Path.Direction.CW);

        paint1 = new Paint();
        path1 = new PathBuilder();
        // All coordinates below are in the 62-unit space; path1 is a single contour of curves and
        // straight segments that close returns to (51, 47.5).
        path1.moveTo(51f, 47.5f);
        path1.cubicTo(51f, 47.5f, 52.1392f, 48.7163f, 52.6816f, 49.3486f);
        path1.cubicTo(50.1966f, 51.6707f, 46.9053f, 54f, 42.9971f, 55.4932f);
        path1.cubicTo(40.2394f, 56.5467f, 37.2598f, 57.0541f, 34.3135f, 57.1416f);
        path1.lineTo(37.9629f, 59.9395f);
        path1.lineTo(36.4414f, 61.9238f);
        path1.lineTo(29.3447f, 56.4814f);
        path1.lineTo(30.5264f, 54.3125f);
        path1.cubicTo(31.3042f, 54.5902f, 33.0592f, 54.7531f, 35.3018f, 54.5908f);
        path1.cubicTo(37.4946f, 54.4321f, 39.9648f, 53.9756f, 42.1045f, 53.1582f);
        path1.cubicTo(46.445f, 51.5f, 51f, 47.5f, 51f, 47.5f);
        path1.close();
        path1.setFillType(Path.FillType.WINDING);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(p3);
        // Paints go into the inherited list in the same order their paths are drawn, one entry per
        // shape.
        paints.add(paint1);

        paint2 = new Paint();
        path2 = new PathBuilder();
        // path2 is built like path1, a single contour mixing curves and straight segments, and
        // shares colour p3 with it.
        path2.moveTo(28.0586f, 6.38184f);
        path2.lineTo(27.3096f, 8.73535f);
        path2.cubicTo(26.4934f, 8.60993f, 24.7391f, 8.78268f, 22.5674f, 9.36719f);
        path2.cubicTo(20.4443f, 9.93863f, 18.1052f, 10.8544f, 16.1592f, 12.0625f);
        path2.cubicTo(13.2768f, 13.8519f, 9.00195f, 19.2471f, 9.00195f, 19.2471f);
        path2.cubicTo(9.00195f, 19.2471f, 7.65239f, 18.269f, 7f, 17.751f);
        path2.cubicTo(9f, 15f, 12.0429f, 11.6765f, 14.8408f, 9.93945f);
        path2.cubicTo(17.3489f, 8.38236f, 20.1782f, 7.3191f, 23.0547f, 6.6748f);
        path2.lineTo(18.9414f, 4.61914f);
        path2.lineTo(20.0586f, 2.38281f);
        path2.lineTo(28.0586f, 6.38184f);
        path2.close();
        path2.setFillType(Path.FillType.WINDING);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(p3);
        paints.add(paint2);

        paint3 = new Paint();
        path3 = new PathBuilder();
        // path3 is the largest single contour and the only shape coloured p2; it is drawn before
        // paths 4 and 5, so their p1 fills sit on top of it.
        path3.moveTo(56.8501f, 23.9700f);
        path3.cubicTo(58.1405f, 26.9832f, 58.8242f, 30.9629f, 58.8242f, 30.9629f);
        path3.cubicTo(58.8242f, 30.9629f, 57.3242f, 43.4629f, 43.1835f, 48.7213f);
        path3.cubicTo(29.0428f, 53.9796f, 21.3242f, 49.9629f, 21.3242f, 49.9629f);
        path3.cubicTo(21.3242f, 49.9629f, 16.901f, 44.0125f, 15.839f, 41.5325f);
        path3.cubicTo(12.0619f, 32.7125f, 18.1807f, 21.631f, 29.5056f, 16.7812f);
        path3.cubicTo(35.9111f, 14.0381f, 44.0798f, 12.4683f, 49.3746f, 14.4412f);
        path3.cubicTo(53.4409f, 15.9564f, 55.2094f, 20.1387f, 56.8501f, 23.9700f);
        path3.close();
        path3.setFillType(Path.FillType.WINDING);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(p2);
        paints.add(paint3);

        paint4 = new Paint();
        path4 = new PathBuilder();
        // path4 is one closed contour whose final straight segment returns to this start point,
        // (38.6395, 18.4664).
        path4.moveTo(38.6395f, 18.4664f);
        path4.cubicTo(39.4773f, 19.2675f, 40.3288f, 20.1427f, 41.1405f, 20.9732f);
        path4.cubicTo(39.4375f, 22.9038f, 39.6429f, 25.5037f, 41.5155f, 27.2350f);
        path4.cubicTo(40.7296f, 27.9750f, 39.9230f, 28.7752f, 39.1591f, 29.5396f);
        path4.cubicTo(37.7068f, 28.1902f, 37.1955f, 27.1087f, 36.8720f, 25.1920f);
        path4.cubicTo(35.7692f, 26.3885f, 34.5819f, 27.5686f, 33.4384f, 28.7301f);
        path4.cubicTo(32.2300f, 29.9576f, 30.8377f, 31.6032f, 29.2665f, 32.2984f);
        path4.cubicTo(24.2339f, 34.5247f, 19.1428f, 29.5320f, 20.9940f, 24.3453f);
        path4.cubicTo(22.2314f, 21.0483f, 26, 19.1998f, 29.3163f, 20.5084f);
        path4.cubicTo(30.4632f, 20.9611f, 31.1678f, 21.5548f, 31.9950f, 22.4322f);
        path4.cubicTo(31.2087f, 23.2658f, 30.3651f, 24.1596f, 29.5575f, 24.9684f);
        path4.cubicTo(27.8551f, 22.4277f, 24.2778f, 23.4843f, 24.1190f, 26.4479f);
        path4.cubicTo(24.0296f, 28.1219f, 25.7976f, 29.7540f, 27.4804f, 29.2418f);
        path4.cubicTo(28.4939f, 28.9332f, 29.0490f, 28.2376f, 29.7694f, 27.4918f);
        path4.lineTo(38.6395f, 18.4664f);
        path4.close();
        path4.setFillType(Path.FillType.WINDING);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(p1);
        paints.add(paint4);

        paint5 = new Paint();
        path5 = new PathBuilder();
        // path5 holds three separate closed contours, each begun with its own moveTo and ended
        // with close.
        path5.moveTo(25.1835f, 13.9596f);
        path5.cubicTo(36.6541f, 9.0474f, 48.3932f, 10.7631f, 51.4032f, 17.7916f);
        path5.cubicTo(53.0438f, 21.8392f, 55.0005f, 26.5f, 55.3467f, 30.7151f);
        path5.cubicTo(55.4082f, 31.4598f, 55.4421f, 32.258f, 55.1600f, 32.9635f);
        path5.cubicTo(54.0757f, 35.6743f, 50.8810f, 42.4823f, 39.9921f, 47.1490f);
        path5.cubicTo(33.4758f, 49.9416f, 24.6067f, 50.9467f, 17.8182f, 48.1031f);
        path5.cubicTo(16.5746f, 47.5821f, 15.9330f, 46.5116f, 15.2655f, 45.4117f);
        path5.cubicTo(13.3298f, 42.2220f, 11.5005f, 39, 9.86414f, 35.5807f);
        path5.cubicTo(6.85425f, 28.5521f, 13.7130f, 18.8718f, 25.1835f, 13.9596f);
        path5.close();
        path5.moveTo(51.4296f, 25.1148f);
        path5.cubicTo(49.5454f, 30.5297f, 43.8811f, 36.0726f, 36.0839f, 39.4117f);
        path5.cubicTo(28.4534f, 42.6794f, 20.7045f, 43.0135f, 15.4852f, 40.8023f);
        path5.cubicTo(16.3778f, 42.3954f, 17.5005f, 44, 18.3680f, 45.5963f);
        path5.cubicTo(24.2587f, 48.7419f, 33.3547f, 47.2728f, 39.0077f, 44.8502f);
        path5.cubicTo(49.1182f, 40.5170f, 51.9240f, 34.3250f, 52.8397f, 32.0357f);
        path5.cubicTo(53.1583f, 31.2392f, 52.0283f, 26.9878f, 51.4296f, 25.1148f);
        path5.close();
        path5.moveTo(41.1044f, 13.8707f);
        path5.cubicTo(36.8860f, 13.2543f, 31.5495f, 13.9528f, 26.1679f, 16.2574f);
        path5.cubicTo(20.7861f, 18.5621f, 16.5984f, 21.9430f, 14.1337f, 25.4215f);
        path5.cubicTo(11.6819f, 28.8818f, 11.1471f, 32.0746f, 12.1132f, 34.4752f);
        path5.lineTo(12.1307f, 34.4674f);
        path5.cubicTo(13.6109f, 37.6127f, 16.8419f, 39.0142f, 20.1630f, 39.4996f);
        path5.cubicTo(24.3814f, 40.1161f, 29.7178f, 39.4185f, 35.0995f, 37.1139f);
        path5.cubicTo(40.4813f, 34.8092f, 44.6689f, 31.4283f, 47.1337f, 27.9498f);
        path5.cubicTo(48.6177f, 25.8554f, 50.5406f, 22.1698f, 49.3573f, 19.5074f);
        path5.lineTo(49.3622f, 19.5045f);
        path5.cubicTo(49.2913f, 19.2542f, 49.2060f, 19.0111f, 49.1054f, 18.7760f);
        path5.cubicTo(48.0717f, 16.3622f, 45.3715f, 14.4944f, 41.1044f, 13.8707f);
        path5.close();
        // With EVEN_ODD, any area enclosed by an even number of the three contours stays unfilled,
        // so contours nested inside another cut openings in it instead of adding more fill.
        path5.setFillType(Path.FillType.EVEN_ODD);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(p1);
        paints.add(paint5);
    }

    @Override
    public final int getIntrinsicWidth() {
        // roundToInt rounds to the nearest whole pixel, with ties going up, so a converted value
        // of 77.5 reports 78; width and height use the same expression, so the icon stays square.
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    @Override
    public final int getIntrinsicHeight() {
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Scaling comes first because Canvas.clipPath applies the current matrix, so the clip is
        // read in the same 62-unit coordinates as the shapes.
        scaleCanvas(62f, 62f, canvas);
        canvas.clipPath(clipPath.path);
        // The draw order sets the stacking: paths 1 and 2 lie underneath path 3, and paths 4 and 5
        // are drawn last, on top of it.
        canvas.drawPath(path1.path, paint1);
        canvas.drawPath(path2.path, paint2);
        canvas.drawPath(path3.path, paint3);
        canvas.drawPath(path4.path, paint4);
        canvas.drawPath(path5.path, paint5);
    }
}
