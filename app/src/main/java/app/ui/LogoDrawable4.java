/*
 * Draws a fixed vector logo of eight filled shapes in four caller-chosen colours, sized to 120 by
 * 80 dp. The constructor builds every outline once and pairs it with its own fill paint, adding
 * each paint to the inherited `paints` list in the same order the shapes are drawn. `drawContent`
 * then sets up the canvas with `scaleCanvas(120, 80, …)` and paints the paths first to eighth.
 * Later shapes land on top of earlier ones wherever they overlap. Nothing changes after
 * construction apart from whatever the base class does with `paints`.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;
import kotlin.math.MathKt;

/**
 * Every coordinate in the constructor lies inside a 120 by 80 box (largest x is about 113.8,
 * largest y about 72.6). That matches both the intrinsic dp size and the arguments to
 * `scaleCanvas`, so any change to the geometry has to stay inside that box.
 */
public final class LogoDrawable4 extends BasePathDrawable {
    /**
     * Only the first paint and path are created by field initialisers. Java runs these before the
     * constructor body, which is why the constructor can use `firstPath` straight away at its
     * first line.
     */
    public final Paint firstPaint = new Paint();
    public final PathBuilder firstPath = new PathBuilder();
    /**
     * The remaining seven paint/path pairs are final and unset here. The compiler therefore
     * requires the constructor to assign each exactly once, which it does as it builds each shape.
     */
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
    public final Paint seventhPaint;
    public final PathBuilder seventhPath;
    public final Paint eighthPaint;
    public final PathBuilder eighthPath;

    @Override // app.ui.BasePathDrawable
    public final void drawContent(Canvas canvas) {
        // This call comes before any `drawPath`, so whatever it does to the canvas applies to all
        // eight paths. Its 120 by 80 arguments keep the 3:2 box the coordinates were written in.
        scaleCanvas(120.0f, 80.0f, canvas);
        // The draw order is the stacking order, bottom to top. The two bars and the large outline
        // in the tertiary colour are painted first, then the accent strip over them. After that
        // come the two secondary fills, and last the two primary outlines that sit over those
        // fills.
        canvas.drawPath(this.firstPath.path, this.firstPaint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
        canvas.drawPath(this.sixthPath.path, this.sixthPaint);
        canvas.drawPath(this.seventhPath.path, this.seventhPaint);
        canvas.drawPath(this.eighthPath.path, this.eighthPaint);
    }

    @Override // app.ui.BasePathDrawable
    public final int getIntrinsicWidth() {
        // Reports the width as 120 dp converted to pixels and rounded to a whole pixel.
        // `roundToInt` rounds halves upward, so a converted value of 157.5 would be reported as
        // 158.
        return MathKt.roundToInt(DpConverter2.dpToPx(120));
    }

    @Override // app.ui.BasePathDrawable
    public final int getIntrinsicHeight() {
        // Uses the same dp-to-pixel rounding as the width with 80 dp, so the reported size keeps
        // the 3:2 ratio up to one pixel of rounding.
        return MathKt.roundToInt(DpConverter2.dpToPx(80));
    }

    /**
     * Colour roles as the shapes use them: tertiary fills shapes one to three, accent fills shape
     * four, secondary fills five and six, and primary fills seven and eight. Each paint gets its
     * colour once, here, so changing a colour means building a new drawable.
     */
    public LogoDrawable4(int primaryColor, int secondaryColor, int tertiaryColor, int accentColor) {
        PathBuilder pathBuilder = this.firstPath;
        // First bar: a four-corner outline. Its edge from 105.544, 34.7725 to 99.2393, 38.7051 is
        // about 7.4 units long, and the next edge, to 97.6515, 36.1602, is about 3.0 units. That
        // makes a thin rectangle roughly 7.4 by 3.
        pathBuilder.moveTo(105.544f, 34.7725f);
        pathBuilder.lineTo(99.2393f, 38.7051f);
        pathBuilder.lineTo(97.6515f, 36.1602f);
        pathBuilder.lineTo(103.956f, 32.2276f);
        // This point repeats the `moveTo` start, so the following `close()` adds no visible edge.
        pathBuilder.lineTo(105.544f, 34.7725f);
        pathBuilder.close();
        // Non-zero winding: a point is filled unless the contours around it cancel out. The fill
        // type is set after the outline is built and applies to the whole path.
        pathBuilder.setFillType(Path.FillType.WINDING);
        this.firstPaint.setStyle(Paint.Style.FILL);
        this.firstPaint.setColor(tertiaryColor);
        // The inherited `paints` list receives each paint right after its shape is built. It ends
        // up holding the eight paints in draw order, first to eighth.
        List<Paint> list = this.paints;
        list.add(this.firstPaint);
        Paint paint = new Paint();
        this.secondPaint = paint;
        PathBuilder secondShapePath = new PathBuilder();
        this.secondPath = secondShapePath;
        // Second bar, built like the first. Its long edge runs about 12.1 units (dx -6.055, dy
        // 10.495) and the short edge from 96.7179, 34.0577 to 94.1192, 32.5587 is about 3.0 units
        // wide.
        secondShapePath.moveTo(102.773f, 23.5626f);
        secondShapePath.lineTo(96.7179f, 34.0577f);
        secondShapePath.lineTo(94.1192f, 32.5587f);
        secondShapePath.lineTo(100.174f, 22.0626f);
        secondShapePath.lineTo(102.773f, 23.5626f);
        secondShapePath.close();
        secondShapePath.setFillType(Path.FillType.WINDING);
        paint.setStyle(Paint.Style.FILL);
        // Both bars share the tertiary colour with the third shape but keep their own Paint
        // objects. Each can therefore be recoloured on its own through its field.
        paint.setColor(tertiaryColor);
        list.add(paint);
        Paint thirdShapePaint = new Paint();
        this.thirdPaint = thirdShapePaint;
        PathBuilder thirdShapePath = new PathBuilder();
        this.thirdPath = thirdShapePath;
        // Third shape: a curved outline spanning roughly x 29 to 83 and y 18 to 60, made only of
        // `quadTo` calls. Each call passes three x,y pairs.
        thirdShapePath.moveTo(83.3817f, 52.0335f);
        thirdShapePath.quadTo(82.3862f, 41.5094f, 81.6979f, 30.8746f, 79.9658f, 20.4338f);
        thirdShapePath.quadTo(79.7124f, 18.9181f, 78.5863f, 18.6835f, 76.6765f, 18.9838f);
        thirdShapePath.quadTo(73.711f, 19.4484f, 33.165f, 26.3273f, 33.165f, 26.3273f);
        thirdShapePath.quadTo(31.0017f, 26.6114f, 29.2025f, 27.5291f, 29.8287f, 30.0107f);
        thirdShapePath.quadTo(29.8287f, 30.0107f, 31.091f, 38.4521f, 32.2781f, 46.0818f);
        thirdShapePath.quadTo(33.1696f, 51.8204f, 34.1926f, 56.1374f, 34.8636f, 58.277f);
        thirdShapePath.quadTo(35.4741f, 60.2256f, 36.724f, 59.9277f, 38.5188f, 59.6378f);
        // The last x,y pair here repeats the starting point 83.3817, 52.0335, so the outline is
        // already back where it began when `close()` runs.
        thirdShapePath.quadTo(53.4633f, 57.1834f, 68.4832f, 54.7423f, 83.3817f, 52.0335f);
        thirdShapePath.close();
        thirdShapePath.setFillType(Path.FillType.WINDING);
        thirdShapePaint.setStyle(Paint.Style.FILL);
        thirdShapePaint.setColor(tertiaryColor);
        list.add(thirdShapePaint);
        Paint fourthShapePaint = new Paint();
        this.fourthPaint = fourthShapePaint;
        PathBuilder fourthShapePath = new PathBuilder();
        this.fourthPath = fourthShapePath;
        // Fourth shape: a bent strip about 3 units thick, traced along one edge and back along the
        // other. For example, 77.5049, 23.8662 back to 75.3701, 21.7588 is a step of about 3.0
        // units across the strip.
        fourthShapePath.moveTo(77.5049f, 23.8662f);
        fourthShapePath.lineTo(58.2109f, 43.4199f);
        fourthShapePath.lineTo(34.6982f, 32.8682f);
        fourthShapePath.lineTo(35.9268f, 30.1318f);
        fourthShapePath.lineTo(57.5381f, 39.8301f);
        fourthShapePath.lineTo(75.3701f, 21.7588f);
        fourthShapePath.lineTo(77.5049f, 23.8662f);
        fourthShapePath.close();
        fourthShapePath.setFillType(Path.FillType.WINDING);
        fourthShapePaint.setStyle(Paint.Style.FILL);
        // The accent colour is used only here. Because this path is drawn after the third shape
        // and lies inside its bounds, the strip shows on top of that tertiary area.
        fourthShapePaint.setColor(accentColor);
        list.add(fourthShapePaint);
        Paint fifthShapePaint = new Paint();
        this.fifthPaint = fifthShapePaint;
        PathBuilder fifthShapePath = new PathBuilder();
        this.fifthPath = fifthShapePath;
        // Fifth shape: a curved filled area spanning roughly x 5 to 48 and y 12 to 39. It shares
        // most of that region with the eighth outline, which is drawn later on top of it.
        fifthShapePath.moveTo(5.77443f, 25.5706f);
        fifthShapePath.quadTo(5.14095f, 20.395f, 7.10234f, 18.5979f, 7.10234f, 18.5979f);
        fifthShapePath.quadTo(7.10234f, 18.5979f, 7.2047f, 18.4477f, 13.4033f, 16.4253f);
        fifthShapePath.quadTo(19.7099f, 14.3795f, 26.6637f, 12.1647f, 29.2257f, 14.2528f);
        fifthShapePath.quadTo(32.1022f, 16.5989f, 29.8076f, 18.5979f, 29.8076f, 18.5979f);
        fifthShapePath.quadTo(29.8076f, 18.5979f, 46.7936f, 12.39f, 47.9574f, 17.8659f);
        fifthShapePath.quadTo(48.6374f, 21.0615f, 38.3891f, 23.6498f, 31.7895f, 25.3165f);
        fifthShapePath.quadTo(29.1444f, 25.9845f, 27.0855f, 26.5045f, 26.5511f, 26.8563f);
        fifthShapePath.quadTo(25.8456f, 27.3226f, 25.995f, 29.208f, 26.1621f, 31.3174f);
        fifthShapePath.quadTo(26.3918f, 34.2169f, 26.655f, 37.5398f, 24.7781f, 38.1835f);
        fifthShapePath.quadTo(22.5222f, 38.9586f, 21.4339f, 36.4751f, 20.497f, 34.3368f);
        fifthShapePath.quadTo(19.9138f, 33.0059f, 19.3892f, 31.8087f, 18.6781f, 31.6143f);
        fifthShapePath.quadTo(17.566f, 31.314f, 9.99739f, 34.3368f, 9.99739f, 34.3368f);
        // The final pair 5.77443, 25.5706 equals the `moveTo` point, closing the curved outline on
        // itself before `close()`.
        fifthShapePath.quadTo(9.99739f, 34.3368f, 6.38913f, 30.5726f, 5.77443f, 25.5706f);
        fifthShapePath.close();
        fifthShapePath.setFillType(Path.FillType.WINDING);
        fifthShapePaint.setStyle(Paint.Style.FILL);
        // The fifth and sixth shapes both use the secondary colour. They act as the lower fills
        // beneath the two primary outlines that follow.
        fifthShapePaint.setColor(secondaryColor);
        list.add(fifthShapePaint);
        Paint sixthShapePaint = new Paint();
        this.sixthPaint = sixthShapePaint;
        PathBuilder sixthShapePath = new PathBuilder();
        this.sixthPath = sixthShapePath;
        // Sixth shape: a curved filled area covering roughly x 64 to 113 and y 30 to 65. It lies
        // mostly under the seventh outline, which spans about x 61 to 114 and y 31 to 73.
        sixthShapePath.moveTo(71.3099f, 50.9284f);
        sixthShapePath.quadTo(78.597f, 47.808f, 89.5432f, 45.7529f, 89.5432f, 45.7529f);
        sixthShapePath.quadTo(89.5432f, 45.7529f, 83.8608f, 30.5028f, 90.9283f, 33.3182f);
        sixthShapePath.quadTo(91.1943f, 33.4241f, 91.4323f, 34.6112f, 91.7765f, 36.3282f);
        sixthShapePath.quadTo(92.4982f, 39.9289f, 93.6871f, 46.4484f, 96.5816f, 49.6257f);
        // Here the second and third pairs are identical (113.005, 53.9445), which is repeated in
        // several calls of this file. Editing one of them alone changes that corner of the curve.
        sixthShapePath.quadTo(97.4028f, 50.5266f, 113.005f, 53.9445f, 113.005f, 53.9445f);
        sixthShapePath.quadTo(110.406f, 61.854f, 109.704f, 61.3985f, 105.812f, 64.5717f);
        sixthShapePath.quadTo(105.451f, 64.866f, 105.063f, 65.1827f, 104.643f, 65.5297f);
        sixthShapePath.quadTo(104.643f, 65.5297f, 91.3356f, 61.1376f, 89.7778f, 60.645f);
        sixthShapePath.quadTo(89.1644f, 60.4515f, 89.1876f, 60.6761f, 89.2287f, 61.0732f);
        sixthShapePath.quadTo(89.2812f, 61.5813f, 89.3629f, 62.3717f, 88.1777f, 62.9301f);
        sixthShapePath.quadTo(86.7278f, 63.6132f, 85.3201f, 64.1642f, 81.22f, 58.3787f);
        sixthShapePath.quadTo(79.9011f, 56.0328f, 81.5238f, 54.8041f, 82.2685f, 54.2403f);
        sixthShapePath.quadTo(82.4458f, 54.106f, 82.5733f, 54.0094f, 82.5995f, 53.9445f);
        sixthShapePath.quadTo(82.6313f, 53.8656f, 81.7696f, 54.0661f, 80.4155f, 54.3813f);
        sixthShapePath.quadTo(75.9715f, 55.4158f, 66.2235f, 57.6848f, 65.346f, 55.3615f);
        // The loop ends on 71.3099, 50.9284, the same point the `moveTo` started from.
        sixthShapePath.quadTo(64.2996f, 52.5884f, 67.4575f, 52.5801f, 71.3099f, 50.9284f);
        sixthShapePath.close();
        sixthShapePath.setFillType(Path.FillType.WINDING);
        sixthShapePaint.setStyle(Paint.Style.FILL);
        sixthShapePaint.setColor(secondaryColor);
        list.add(sixthShapePaint);
        Paint seventhShapePaint = new Paint();
        this.seventhPaint = seventhShapePaint;
        PathBuilder seventhShapePath = new PathBuilder();
        this.seventhPath = seventhShapePath;
        // Seventh shape: a filled outline about 3 units wide, drawn as one closed contour that
        // runs out along one side of a line and back along the other. The `lineTo` calls are the
        // square ends and short joins of that line.
        seventhShapePath.moveTo(88.0342f, 31.7727f);
        seventhShapePath.quadTo(88.9642f, 31.6729f, 89.7518f, 32.0664f, 90.3164f, 32.507f);
        seventhShapePath.quadTo(90.9141f, 32.9737f, 91.4315f, 33.6178f, 91.8779f, 34.2834f);
        seventhShapePath.quadTo(92.7764f, 35.623f, 93.6322f, 37.4291f, 94.4111f, 39.2102f);
        seventhShapePath.quadTo(95.2472f, 41.1217f, 95.9041f, 42.7798f, 96.627f, 44.4055f);
        seventhShapePath.quadTo(96.9673f, 45.171f, 97.2803f, 45.8297f, 97.5664f, 46.3527f);
        seventhShapePath.quadTo(97.8675f, 46.9032f, 98.08f, 47.1923f, 98.1934f, 47.3059f);
        seventhShapePath.quadTo(98.2401f, 47.3526f, 98.415f, 47.4896f, 98.8115f, 47.6897f);
        seventhShapePath.quadTo(99.1859f, 47.8785f, 99.6747f, 48.0831f, 100.267f, 48.2961f);
        seventhShapePath.quadTo(101.45f, 48.7218f, 102.947f, 49.1485f, 104.568f, 49.552f);
        seventhShapePath.quadTo(107.807f, 50.3577f, 111.422f, 51.0405f, 113.757f, 51.4211f);
        // One square end of the line. The step from 113.757, 51.4211 to 113.242, 54.5793 is about
        // 3.2 units, the outline's thickness at this tip.
        seventhShapePath.lineTo(113.242f, 54.5793f);
        seventhShapePath.quadTo(110.848f, 54.189f, 107.143f, 53.4901f, 103.796f, 52.6574f);
        seventhShapePath.quadTo(102.125f, 52.2418f, 100.511f, 51.7847f, 99.1826f, 51.3068f);
        seventhShapePath.quadTo(98.5192f, 51.0681f, 97.9003f, 50.8145f, 97.3701f, 50.5471f);
        seventhShapePath.quadTo(96.8626f, 50.291f, 96.3337f, 49.9716f, 95.9307f, 49.5686f);
        seventhShapePath.quadTo(95.4816f, 49.1194f, 95.0917f, 48.4974f, 94.7588f, 47.8889f);
        seventhShapePath.quadTo(94.4106f, 47.2523f, 94.0558f, 46.5007f, 93.7021f, 45.7053f);
        seventhShapePath.quadTo(93.0365f, 44.2081f, 92.197f, 42.1351f, 91.4785f, 40.4924f);
        seventhShapePath.quadTo(90.7029f, 38.7191f, 89.9451f, 37.1457f, 89.2207f, 36.0656f);
        seventhShapePath.quadTo(88.942f, 35.6502f, 88.7025f, 35.362f, 88.5107f, 35.175f);
        seventhShapePath.quadTo(88.4952f, 35.2312f, 88.4781f, 35.2957f, 88.4619f, 35.3693f);
        seventhShapePath.quadTo(88.3085f, 36.0699f, 88.2766f, 37.1236f, 88.3662f, 38.426f);
        seventhShapePath.quadTo(88.5431f, 40.9963f, 89.1574f, 44.0636f, 89.6758f, 46.1067f);
        // Two short straight steps join the curved runs here. Moving either point without moving
        // its neighbours would put a kink in the outline.
        seventhShapePath.lineTo(90.0625f, 47.632f);
        seventhShapePath.lineTo(89.9854f, 47.6525f);
        seventhShapePath.quadTo(89.3235f, 49.0731f, 88.7064f, 51.2867f, 88.9023f, 53.3899f);
        seventhShapePath.quadTo(89.0936f, 55.4423f, 90.0354f, 57.3624f, 92.6064f, 58.5129f);
        // Another square end. It goes from 92.6064, 58.5129 to 91.2998, 61.4348, about 3.2 units
        // across, before the contour turns back along the opposite side.
        seventhShapePath.lineTo(91.2998f, 61.4348f);
        seventhShapePath.quadTo(87.5016f, 59.7354f, 85.9964f, 56.687f, 85.7168f, 53.6867f);
        seventhShapePath.quadTo(85.5535f, 51.934f, 85.8026f, 50.1931f, 86.2129f, 48.6984f);
        seventhShapePath.quadTo(81.9037f, 49.9376f, 76.4916f, 51.6722f, 72.0693f, 53.4797f);
        seventhShapePath.quadTo(69.4188f, 54.5631f, 67.2213f, 55.6325f, 65.8311f, 56.592f);
        seventhShapePath.quadTo(65.235f, 57.0034f, 64.8803f, 57.3333f, 64.6943f, 57.5627f);
        seventhShapePath.quadTo(64.9181f, 57.714f, 65.3804f, 57.9054f, 66.3018f, 57.9797f);
        seventhShapePath.quadTo(67.559f, 58.0809f, 69.226f, 57.9247f, 71.1123f, 57.5764f);
        seventhShapePath.quadTo(74.8635f, 56.8837f, 79.1048f, 55.5067f, 81.8623f, 54.4445f);
        seventhShapePath.lineTo(83.3242f, 57.2688f);
        seventhShapePath.quadTo(82.6331f, 57.7297f, 81.8249f, 58.599f, 81.5449f, 59.6242f);
        seventhShapePath.quadTo(81.3039f, 60.5069f, 81.3708f, 61.7959f, 82.9648f, 63.4524f);
        seventhShapePath.quadTo(84.0243f, 64.5531f, 85.0375f, 65.1478f, 85.8115f, 65.3908f);
        seventhShapePath.quadTo(86.6273f, 65.6468f, 86.9521f, 65.4632f, 86.9785f, 65.4436f);
        seventhShapePath.quadTo(86.9818f, 65.4414f, 87.0027f, 65.4294f, 87.0234f, 65.3527f);
        seventhShapePath.quadTo(87.0493f, 65.2569f, 87.076f, 65.0406f, 86.9922f, 64.6662f);
        seventhShapePath.quadTo(86.8197f, 63.8967f, 86.2323f, 62.6944f, 84.8555f, 61.1125f);
        seventhShapePath.lineTo(87.2686f, 59.0119f);
        seventhShapePath.quadTo(88.5927f, 60.5333f, 89.4772f, 61.9693f, 89.9189f, 63.2785f);
        seventhShapePath.lineTo(106.389f, 69.632f);
        seventhShapePath.lineTo(105.236f, 72.6184f);
        seventhShapePath.lineTo(89.9277f, 66.7121f);
        seventhShapePath.quadTo(89.7113f, 67.2002f, 89.3789f, 67.6387f, 88.9111f, 67.9934f);
        seventhShapePath.quadTo(87.7407f, 68.8806f, 86.2013f, 68.8675f, 84.8535f, 68.4445f);
        seventhShapePath.quadTo(83.4618f, 68.0077f, 82.0055f, 67.0709f, 80.6592f, 65.6721f);
        seventhShapePath.quadTo(78.4875f, 63.4156f, 77.9209f, 61.0888f, 78.4004f, 59.0197f);
        seventhShapePath.quadTo(76.2588f, 59.6839f, 73.9109f, 60.3134f, 71.6934f, 60.7229f);
        seventhShapePath.quadTo(69.6987f, 61.0911f, 67.7124f, 61.3043f, 66.0449f, 61.1701f);
        seventhShapePath.quadTo(64.4804f, 61.0441f, 62.6435f, 60.5653f, 61.7363f, 58.9836f);
        seventhShapePath.quadTo(61.0985f, 57.8712f, 61.3976f, 56.7464f, 61.9229f, 55.9387f);
        seventhShapePath.quadTo(62.4111f, 55.1879f, 63.1853f, 54.5293f, 64.0127f, 53.9582f);
        seventhShapePath.quadTo(65.698f, 52.795f, 68.1589f, 51.6202f, 70.8584f, 50.5168f);
        seventhShapePath.quadTo(75.7324f, 48.5246f, 81.7103f, 46.6382f, 86.2139f, 45.3693f);
        seventhShapePath.quadTo(85.7685f, 43.3626f, 85.3269f, 40.8693f, 85.1738f, 38.6457f);
        seventhShapePath.quadTo(85.0776f, 37.2469f, 85.0853f, 35.832f, 85.3369f, 34.6838f);
        seventhShapePath.quadTo(85.561f, 33.6613f, 86.1647f, 32.0961f, 87.8467f, 31.799f);
        // Returns to the start point 88.0342, 31.7727, so the contour is already closed when
        // `close()` runs.
        seventhShapePath.lineTo(88.0342f, 31.7727f);
        seventhShapePath.close();
        seventhShapePath.setFillType(Path.FillType.WINDING);
        seventhShapePaint.setStyle(Paint.Style.FILL);
        // This primary outline is drawn after the sixth shape, so it sits over the secondary fill
        // wherever they overlap.
        seventhShapePaint.setColor(primaryColor);
        list.add(seventhShapePaint);
        Paint eighthShapePaint = new Paint();
        this.eighthPaint = eighthShapePaint;
        PathBuilder eighthShapePath = new PathBuilder();
        this.eighthPath = eighthShapePath;
        // Eighth shape: a second primary outline about 3 units wide, traced like the seventh. It
        // spans roughly x 6 to 54 and y 13 to 45 and overlaps the fifth shape.
        eighthShapePath.moveTo(32.3613f, 12.8625f);
        eighthShapePath.quadTo(33.0717f, 12.8765f, 33.9596f, 12.9729f, 34.6719f, 13.4211f);
        eighthShapePath.lineTo(34.8115f, 13.5149f);
        eighthShapePath.lineTo(35.1045f, 13.7424f);
        eighthShapePath.quadTo(35.7572f, 14.2888f, 36.2017f, 14.9449f, 36.4404f, 15.6682f);
        eighthShapePath.quadTo(36.6201f, 16.2127f, 36.6658f, 16.7498f, 36.6348f, 17.2473f);
        eighthShapePath.quadTo(39.8507f, 16.5148f, 43.7371f, 15.7659f, 46.9141f, 15.4709f);
        eighthShapePath.quadTo(48.519f, 15.3219f, 50.0499f, 15.2783f, 51.249f, 15.4524f);
        eighthShapePath.quadTo(51.841f, 15.5383f, 52.4773f, 15.6935f, 53.0225f, 16.0041f);
        eighthShapePath.quadTo(53.5999f, 16.3332f, 54.1918f, 16.9154f, 54.3311f, 17.8186f);
        eighthShapePath.quadTo(54.5073f, 18.9643f, 53.7741f, 19.8466f, 53.3203f, 20.3039f);
        eighthShapePath.quadTo(52.7775f, 20.8509f, 52.0354f, 21.3819f, 51.2168f, 21.885f);
        eighthShapePath.quadTo(49.5621f, 22.9017f, 47.2834f, 23.9952f, 44.8066f, 25.0617f);
        eighthShapePath.quadTo(40.3231f, 26.9924f, 34.9958f, 28.9142f, 31.0479f, 30.2346f);
        eighthShapePath.quadTo(31.3092f, 32.6895f, 31.5361f, 35.816f, 31.4844f, 38.4358f);
        eighthShapePath.quadTo(31.4542f, 39.9627f, 31.3289f, 41.4644f, 30.9961f, 42.5734f);
        eighthShapePath.quadTo(30.8363f, 43.1058f, 30.5669f, 43.7671f, 30.0508f, 44.2561f);
        eighthShapePath.quadTo(29.77f, 44.522f, 29.3987f, 44.753f, 28.9375f, 44.8518f);
        eighthShapePath.quadTo(28.4755f, 44.9506f, 28.0344f, 44.893f, 27.6533f, 44.758f);
        eighthShapePath.quadTo(26.4238f, 44.3225f, 25.4601f, 43.265f, 24.748f, 42.2863f);
        eighthShapePath.quadTo(23.9968f, 41.2537f, 23.3276f, 40.0247f, 22.7637f, 38.8928f);
        eighthShapePath.quadTo(22.2075f, 37.7764f, 21.694f, 36.6287f, 21.3369f, 35.8772f);
        eighthShapePath.quadTo(21.2899f, 35.7781f, 21.2443f, 35.687f, 21.2031f, 35.6027f);
        eighthShapePath.quadTo(21.0719f, 35.6391f, 20.9281f, 35.6797f, 20.7725f, 35.7248f);
        eighthShapePath.quadTo(19.9183f, 35.9725f, 18.7772f, 36.3288f, 17.5195f, 36.7346f);
        eighthShapePath.quadTo(15.0077f, 37.5449f, 12.0773f, 38.5357f, 10.1455f, 39.2004f);
        // A square end from 10.1455, 39.2004 to 9.10449, 36.174, about 3.2 units across, where the
        // contour turns back along the other side of the line.
        eighthShapePath.lineTo(9.10449f, 36.174f);
        eighthShapePath.quadTo(11.0477f, 35.5054f, 13.999f, 34.5085f, 16.5371f, 33.6897f);
        eighthShapePath.quadTo(17.8041f, 33.2809f, 18.9805f, 32.9127f, 19.8809f, 32.6516f);
        eighthShapePath.quadTo(20.3285f, 32.5218f, 20.7266f, 32.4125f, 21.041f, 32.3381f);
        eighthShapePath.quadTo(21.196f, 32.3014f, 21.3542f, 32.2675f, 21.499f, 32.2443f);
        eighthShapePath.quadTo(21.5531f, 32.2357f, 21.807f, 32.1898f, 22.0977f, 32.2199f);
        eighthShapePath.lineTo(22.2236f, 32.2385f);
        eighthShapePath.lineTo(22.3564f, 32.2678f);
        eighthShapePath.quadTo(22.6526f, 32.3465f, 22.8645f, 32.4887f, 22.9824f, 32.5793f);
        eighthShapePath.quadTo(23.1275f, 32.6909f, 23.2366f, 32.8078f, 23.3086f, 32.8928f);
        eighthShapePath.quadTo(23.4514f, 33.0613f, 23.5687f, 33.246f, 23.6572f, 33.3957f);
        eighthShapePath.quadTo(23.8392f, 33.7035f, 24.035f, 34.0979f, 24.2275f, 34.5031f);
        eighthShapePath.quadTo(24.6379f, 35.3667f, 25.0817f, 36.3717f, 25.627f, 37.466f);
        eighthShapePath.quadTo(26.1645f, 38.545f, 26.7416f, 39.5866f, 27.3359f, 40.4035f);
        eighthShapePath.quadTo(27.5942f, 40.7584f, 27.8284f, 41.0294f, 28.0322f, 41.2336f);
        eighthShapePath.quadTo(28.1719f, 40.5518f, 28.2614f, 39.5766f, 28.2852f, 38.3733f);
        eighthShapePath.quadTo(28.3424f, 35.4763f, 28.0327f, 31.8159f, 27.7246f, 29.3205f);
        eighthShapePath.lineTo(27.5635f, 28.0129f);
        eighthShapePath.lineTo(28.8164f, 27.6037f);
        eighthShapePath.quadTo(32.7798f, 26.3102f, 38.6897f, 24.2112f, 43.541f, 22.1223f);
        eighthShapePath.quadTo(45.9758f, 21.0738f, 48.0856f, 20.0527f, 49.541f, 19.1584f);
        eighthShapePath.quadTo(49.8843f, 18.9475f, 50.1736f, 18.7518f, 50.4141f, 18.5764f);
        eighthShapePath.quadTo(49.6153f, 18.5074f, 48.5255f, 18.5353f, 47.21f, 18.6574f);
        eighthShapePath.quadTo(44.1745f, 18.9393f, 40.3504f, 19.6778f, 37.1465f, 20.4133f);
        // A straight run of about 9.3 units. It is followed by a 3.2-unit step from 28.1602,
        // 22.7961 to 27.3398, 19.7033 across the line's width.
        eighthShapePath.lineTo(28.1602f, 22.7961f);
        eighthShapePath.lineTo(27.3398f, 19.7033f);
        eighthShapePath.lineTo(32.9727f, 18.2092f);
        eighthShapePath.quadTo(33.008f, 18.1646f, 33.0579f, 18.0987f, 33.1143f, 18.0061f);
        eighthShapePath.quadTo(33.2455f, 17.7904f, 33.3572f, 17.5321f, 33.4111f, 17.2775f);
        eighthShapePath.quadTo(33.4642f, 17.0269f, 33.4527f, 16.8267f, 33.4014f, 16.6711f);
        eighthShapePath.quadTo(33.3575f, 16.5384f, 33.2566f, 16.3498f, 32.9727f, 16.1359f);
        eighthShapePath.quadTo(32.9447f, 16.1306f, 32.7612f, 16.0719f, 32.2988f, 16.0627f);
        eighthShapePath.quadTo(31.7289f, 16.0515f, 30.9544f, 16.119f, 29.9893f, 16.2727f);
        eighthShapePath.quadTo(28.0669f, 16.5789f, 25.5945f, 17.1921f, 22.8887f, 17.9846f);
        eighthShapePath.quadTo(17.4869f, 19.5667f, 11.3377f, 21.809f, 7.17676f, 23.5393f);
        // The last square end, from 7.17676, 23.5393 to 5.94824, 20.5852, about 3.2 units. The
        // curves that follow run back along the top side toward the start.
        eighthShapePath.lineTo(5.94824f, 20.5852f);
        eighthShapePath.quadTo(10.2039f, 18.8155f, 16.4631f, 16.5319f, 21.9893f, 14.9133f);
        eighthShapePath.quadTo(24.7472f, 14.1055f, 27.3687f, 13.4498f, 29.4863f, 13.1125f);
        // Ends on the `moveTo` point 32.3613, 12.8625, closing the outline before `close()`.
        eighthShapePath.quadTo(30.5411f, 12.9445f, 31.5237f, 12.846f, 32.3613f, 12.8625f);
        eighthShapePath.close();
        eighthShapePath.setFillType(Path.FillType.WINDING);
        eighthShapePaint.setStyle(Paint.Style.FILL);
        // Primary is applied to both last-drawn shapes, so this colour always ends up on top of
        // everything else in the logo.
        eighthShapePaint.setColor(primaryColor);
        // This paint is added last, keeping the `paints` list in the same order as the `drawPath`
        // calls in `drawContent`.
        list.add(eighthShapePaint);
    }
}
