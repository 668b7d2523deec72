/*
 * Builds a fixed 130 by 96 unit vector logo from four filled paths and paints them onto a canvas.
 * The constructor traces every path once, sets its fill rule, colours its paint and adds the paint
 * to the inherited paints list, so all geometry is fixed before any draw. The first three shapes
 * take the background colour and the fourth takes the content colour. drawContent calls drawScaled
 * with the same 130 by 96 that sizes the intrinsic bounds, then draws the paths in a fixed order,
 * so later shapes cover earlier ones where they overlap.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class LogoIcon3 extends BasePathDrawable {

    /**
     * Each Paint is paired with the PathBuilder declared after it. The two are always used
     * together, in the constructor and in drawContent, so a new shape needs both a field pair and
     * matching lines in both places.
     */
    public final Paint firstPaint = new Paint();
    public final PathBuilder firstPath = new PathBuilder();
    public final Paint secondPaint = new Paint();
    public final PathBuilder secondPath = new PathBuilder();
    public final Paint thirdPaint = new Paint();
    public final PathBuilder thirdPath = new PathBuilder();
    public final Paint fourthPaint = new Paint();
    public final PathBuilder fourthPath = new PathBuilder();

    /**
     * The width and height report the 130 by 96 unit design box converted from dp. roundToInt
     * rounds to the nearest integer, with halves rounding up, so a converted 341.25 gives 341 and
     * 341.5 gives 342.
     */
    @Override
    public int getIntrinsicWidth() {
        return MathKt.roundToInt(DpConverter2.dpToPx(130));
    }

    @Override
    public int getIntrinsicHeight() {
        return MathKt.roundToInt(DpConverter2.dpToPx(96));
    }

    /**
     * Path coordinates are in design units and stay inside the 130 by 96 box: the largest x used
     * is about 125.3 and the largest y about 89.9. Moving a point past those limits would draw
     * outside the intrinsic bounds.
     */
    public LogoIcon3(int backgroundColor, int contentColor) {
        // The outer contour of the first shape is traced with line and cubic segments and closed
        // at its starting point.
        firstPath.moveTo(44.7658f, 9.78147f);
        firstPath.lineTo(45.4819f, 6.86819f);
        firstPath.cubicTo(53.0581f, 8.73039f, 66.7751f, 13.612f, 65.3276f, 23.7702f);
        firstPath.cubicTo(70.5305f, 27.9637f, 73.1131f, 35.2525f, 72.3653f, 41.7953f);
        firstPath.lineTo(69.3847f, 41.4547f);
        firstPath.cubicTo(69.9853f, 36.1994f, 68.0763f, 30.4363f, 64.1995f, 26.7664f);
        firstPath.cubicTo(62.0834f, 29.8932f, 56.7849f, 31.2327f, 53.6963f, 28.8359f);
        firstPath.cubicTo(51.8562f, 27.4079f, 51.4888f, 24.8067f, 53.0072f, 22.9603f);
        firstPath.cubicTo(55.1973f, 20.2971f, 59.5263f, 20.7687f, 62.3944f, 21.9825f);
        firstPath.cubicTo(61.8416f, 14.477f, 50.5793f, 11.2104f, 44.7658f, 9.78147f);
        firstPath.close();
        // The second subpath lies inside the first contour. Under the even-odd rule set below, the
        // area where the two overlap is left unfilled, so it shows as a hole.
        firstPath.moveTo(61.7693f, 25.0019f);
        firstPath.cubicTo(60.0874f, 24.133f, 56.7078f, 23.1834f, 55.3243f, 24.8658f);
        firstPath.cubicTo(54.9206f, 25.3567f, 54.9788f, 26.0338f, 55.5356f, 26.4658f);
        firstPath.cubicTo(57.2897f, 27.8271f, 60.6301f, 26.7867f, 61.7693f, 25.0019f);
        firstPath.close();
        // EVEN_ODD is what turns the inner subpaths into cut-outs. Under WINDING, a same-direction
        // inner loop would be filled solid.
        firstPath.setFillType(Path.FillType.EVEN_ODD);
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setColor(backgroundColor);
        // Each paint is appended in the same order the paths are drawn, so the list ends up
        // holding first, second, third and fourth.
        paints.add(firstPaint);

        // The outer contour of the second shape. Points (96.94, 82.31) and (99.74, 83.39), and
        // (75.02, 79.89) and (77.92, 80.63), reappear in the fourth path, so the two shapes meet
        // along shared edges.
        secondPath.moveTo(85.0074f, 49.9453f);
        secondPath.cubicTo(83.5692f, 45.4658f, 81.6705f, 39.3916f, 80.8266f, 36.1589f);
        secondPath.cubicTo(80.1225f, 33.4621f, 80.1325f, 32.4449f, 83.3896f, 31.746f);
        secondPath.cubicTo(85.3949f, 31.3157f, 88.5141f, 30.7357f, 90.4774f, 30.394f);
        secondPath.cubicTo(92.7694f, 29.9951f, 93.8868f, 30.1689f, 94.3262f, 32.6657f);
        secondPath.cubicTo(94.5477f, 33.9247f, 94.8097f, 35.84f, 95.06f, 37.8262f);
        secondPath.cubicTo(99.0793f, 30.639f, 106.584f, 26.6259f, 114.872f, 28.5453f);
        secondPath.cubicTo(123.549f, 30.5546f, 127.096f, 38.0639f, 125.3f, 43.6157f);
        secondPath.cubicTo(122.648f, 51.812f, 112.821f, 49.2387f, 107.365f, 45.8931f);
        secondPath.cubicTo(106.793f, 46.8962f, 106.162f, 48.0259f, 105.689f, 48.8787f);
        secondPath.cubicTo(112.0f, 48.5f, 112.156f, 49.5556f, 110.5f, 54.431f);
        secondPath.cubicTo(108.217f, 61.1492f, 102.851f, 75.3052f, 99.74f, 83.3855f);
        secondPath.lineTo(96.9403f, 82.3076f);
        secondPath.cubicTo(100.829f, 72.2066f, 104.937f, 62.1084f, 108.214f, 51.7868f);
        secondPath.cubicTo(100.663f, 52.0114f, 93.122f, 52.5426f, 85.5781f, 52.9203f);
        secondPath.cubicTo(82.2429f, 61.842f, 80.2731f, 71.417f, 77.9232f, 80.6296f);
        secondPath.lineTo(75.0163f, 79.8881f);
        secondPath.cubicTo(76.8542f, 72.6826f, 80.1583f, 60.0889f, 82.0025f, 54.1641f);
        secondPath.cubicTo(82.5054f, 52.5485f, 82.8592f, 50.046f, 85.0074f, 49.9453f);
        secondPath.close();
        // The inner contour here is cut out of the outer one by the even-odd fill set below.
        secondPath.moveTo(95.7037f, 44.1487f);
        secondPath.cubicTo(97.8425f, 35.7144f, 105.257f, 29.398f, 114.196f, 31.468f);
        secondPath.cubicTo(121.379f, 33.1316f, 123.634f, 39.02f, 122.446f, 42.6922f);
        secondPath.cubicTo(120.08f, 50.0032f, 110.394f, 44.3601f, 106.374f, 41.6452f);
        secondPath.cubicTo(105.087f, 43.8216f, 103.837f, 46.0173f, 102.618f, 48.2325f);
        secondPath.lineTo(103.935f, 48.9565f);
        secondPath.cubicTo(98.6571f, 49.1997f, 93.3819f, 49.4955f, 88.1065f, 49.7824f);
        secondPath.cubicTo(86.5071f, 44.8222f, 84.8054f, 39.8454f, 83.5714f, 34.7771f);
        secondPath.cubicTo(86.1591f, 34.1996f, 88.7752f, 33.728f, 91.3882f, 33.2812f);
        secondPath.cubicTo(91.998f, 36.8094f, 92.3688f, 40.3862f, 92.7586f, 43.9434f);
        secondPath.lineTo(95.7037f, 44.1487f);
        secondPath.close();
        secondPath.setFillType(Path.FillType.EVEN_ODD);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(backgroundColor);
        paints.add(secondPaint);

        // This is a single closed contour that folds back on itself. Even-odd keeps any region it
        // wraps twice unfilled. Its ends at (61.49, 73.59), (64.37, 72.74), (48.04, 84.61) and
        // (50.27, 82.60) are repeated almost exactly in the fourth path.
        thirdPath.moveTo(61.491f, 73.5926f);
        thirdPath.lineTo(64.3681f, 72.7428f);
        thirdPath.cubicTo(62.3007f, 65.7435f, 60.2793f, 58.6548f, 57.6056f, 51.8548f);
        thirdPath.cubicTo(56.3702f, 48.7128f, 54.7969f, 48.2098f, 52.0155f, 49.8036f);
        thirdPath.lineTo(50.7673f, 33.755f);
        thirdPath.lineTo(40.0649f, 36.1979f);
        thirdPath.lineTo(40.9155f, 42.7897f);
        thirdPath.cubicTo(36.2479f, 38.1423f, 29.895f, 34.7997f, 23.1545f, 35.3614f);
        thirdPath.cubicTo(10.9766f, 36.3763f, 1.77108f, 56.3574f, 14.4689f, 63.2183f);
        thirdPath.cubicTo(22.5234f, 67.5703f, 31.0174f, 60.5787f, 35.7778f, 54.4868f);
        thirdPath.lineTo(37.4485f, 58.0306f);
        thirdPath.lineTo(40.1621f, 56.7514f);
        thirdPath.lineTo(36.2688f, 48.493f);
        thirdPath.cubicTo(32.1951f, 54.6683f, 24.3958f, 65.1721f, 15.895f, 60.579f);
        thirdPath.cubicTo(5.84866f, 55.1507f, 14.1213f, 39.1246f, 23.4036f, 38.3511f);
        thirdPath.cubicTo(30.6815f, 37.7446f, 37.929f, 42.6075f, 41.8077f, 48.5298f);
        thirdPath.lineTo(44.5502f, 47.516f);
        thirdPath.lineTo(43.3889f, 38.5163f);
        thirdPath.lineTo(48.0459f, 37.4533f);
        thirdPath.lineTo(49.0797f, 50.7459f);
        thirdPath.lineTo(50.5945f, 50.6281f);
        thirdPath.cubicTo(46.2752f, 53.1589f, 39.1594f, 57.5088f, 34.8761f, 60.2084f);
        thirdPath.cubicTo(31.1057f, 62.5847f, 29.6405f, 63.4177f, 32.7041f, 67.1297f);
        thirdPath.cubicTo(36.1409f, 71.2939f, 43.6969f, 79.7814f, 48.0409f, 84.6058f);
        thirdPath.lineTo(50.2703f, 82.5983f);
        thirdPath.cubicTo(44.8333f, 76.5601f, 39.2378f, 70.5798f, 34.194f, 64.2038f);
        thirdPath.cubicTo(40.7736f, 59.9102f, 47.5004f, 55.7408f, 54.3683f, 51.9193f);
        thirdPath.cubicTo(54.5828f, 51.7999f, 60.949f, 71.7576f, 61.491f, 73.5926f);
        thirdPath.close();
        thirdPath.setFillType(Path.FillType.EVEN_ODD);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(backgroundColor);
        paints.add(thirdPaint);

        // The fourth shape borrows endpoints from the second and third shapes, matching them to
        // within about 0.0004 units, so its outline butts against theirs. Changing a shared point
        // in one path needs the same change here.
        fourthPath.moveTo(100.035f, 74.3343f);
        fourthPath.cubicTo(99.001f, 76.9946f, 97.9629f, 79.6513f, 96.9401f, 82.308f);
        fourthPath.lineTo(99.7397f, 83.3859f);
        fourthPath.cubicTo(100.664f, 80.9865f, 101.786f, 78.0514f, 102.968f, 74.9345f);
        fourthPath.cubicTo(104.754f, 75.3527f, 106.547f, 75.8902f, 107.434f, 76.5028f);
        fourthPath.cubicTo(114.446f, 81.3443f, 101.34f, 92.363f, 65.0287f, 89.9422f);
        fourthPath.cubicTo(28.7172f, 87.5214f, 25.4617f, 84.1824f, 26.2964f, 80.3426f);
        fourthPath.cubicTo(26.7521f, 78.2466f, 31.436f, 76.275f, 39.3164f, 74.8078f);
        fourthPath.cubicTo(42.39f, 78.3024f, 45.6869f, 81.9921f, 48.0407f, 84.6062f);
        fourthPath.lineTo(50.2701f, 82.5987f);
        fourthPath.cubicTo(48.234f, 80.3375f, 45.4898f, 77.2682f, 42.8011f, 74.2239f);
        fourthPath.cubicTo(47.9413f, 73.4494f, 54.1342f, 72.8671f, 61.1708f, 72.5542f);
        fourthPath.cubicTo(61.3267f, 73.053f, 61.4372f, 73.4116f, 61.4908f, 73.593f);
        fourthPath.lineTo(64.3679f, 72.7432f);
        fourthPath.cubicTo(64.365f, 72.7333f, 64.3621f, 72.7234f, 64.3592f, 72.7136f);
        fourthPath.cubicTo(64.3318f, 72.6209f, 64.3045f, 72.5282f, 64.2771f, 72.4355f);
        fourthPath.cubicTo(64.3108f, 72.4355f, 69.7995f, 72.4362f, 76.8887f, 72.6495f);
        fourthPath.cubicTo(76.19f, 75.3159f, 75.5428f, 77.8234f, 75.0161f, 79.8885f);
        fourthPath.lineTo(77.923f, 80.6299f);
        fourthPath.cubicTo(78.5877f, 78.0241f, 79.2225f, 75.387f, 79.8652f, 72.7491f);
        fourthPath.cubicTo(86.5703f, 72.9967f, 93.414f, 73.1439f, 100.035f, 74.3343f);
        fourthPath.close();
        // Unlike the other three paths, this one uses WINDING. It has one contour and no inner
        // subpath.
        fourthPath.setFillType(Path.FillType.WINDING);
        fourthPaint.setStyle(Paint.Style.FILL);
        // This is the only shape in the content colour. Because it is drawn last, it paints over
        // any background-coloured pixels it overlaps.
        fourthPaint.setColor(contentColor);
        paints.add(fourthPaint);
    }

    @Override
    public void drawContent(final Canvas canvas) {
        // drawScaled gets the 130 by 96 design size before any path is drawn, so the scaling it
        // applies is in place for all four draw calls.
        drawScaled(130, 96, canvas);

        // The draw order matches the order of the paints list. Reordering these calls changes
        // which colour shows where shapes overlap.
        canvas.drawPath(firstPath.path, firstPaint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
        canvas.drawPath(fourthPath.path, fourthPaint);
    }
}
