/*
 * Builds a fixed vector logo from five filled paths and draws them into a 130 by 96 unit viewport.
 * The constructor fills each PathBuilder with hard-coded move, line and cubic commands, gives each
 * a fill paint and appends that paint to the inherited paints list. The first four paths use the
 * first color argument and the last uses the second. drawContent sets up the viewport and paints
 * the five paths in a fixed order, and the intrinsic size reports the same 130 by 96 proportions
 * converted through DpConverter2.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class LogoIcon2 extends BasePathDrawable {

    /**
     * Each path field is paired with the paint of the same ordinal, and drawContent draws path N
     * with paint N. The paints are appended to paints in the same first-to-fifth order. The
     * references are final, but the Paint objects stay mutable by any caller that reaches these
     * public fields.
     */
    public final Paint fifthPaint;

    public final PathBuilder fifthPath;

    public final Paint firstPaint;

    public final PathBuilder firstPath;

    public final Paint fourthPaint;

    public final PathBuilder fourthPath;

    public final Paint secondPaint;

    public final PathBuilder secondPath;

    public final Paint thirdPaint;

    public final PathBuilder thirdPath;

    /**
     * color fills the first four paths and color2 fills only the fifth; both are packed ARGB ints,
     * as Paint.setColor expects. All geometry is built here, so drawContent only replays finished
     * paths.
     */
    public LogoIcon2(int color, int color2) {
        this.firstPaint = new Paint();
        this.firstPath = new PathBuilder();
        // The first contour is a thin curved band. It goes out along one cubic to (96.52, 12.17)
        // and steps about 3 units across to (93.61, 11.47). It then returns along a nearly
        // parallel cubic to (88.32, 13.32), and the last lineTo lands exactly on the moveTo point.
        this.firstPath.moveTo(86.0471f, 15.2818f);
        this.firstPath.cubicTo(89.5839f, 19.3874f, 95.3757f, 16.9794f, 96.5234f, 12.1700f);
        this.firstPath.lineTo(93.6053f, 11.4736f);
        this.firstPath.cubicTo(93.0203f, 13.9253f, 90.2907f, 15.6114f, 88.3200f, 13.3238f);
        this.firstPath.lineTo(86.0471f, 15.2818f);
        this.firstPath.close();
        // With nonzero winding, every region the contour encloses is filled, whatever way the
        // contour runs.
        this.firstPath.setFillType(Path.FillType.WINDING);
        this.firstPaint.setStyle(Paint.Style.FILL);
        this.firstPaint.setColor(color);
        this.paints.add(this.firstPaint);
        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // This subpath is the outer outline of the second shape. It runs from (76.11, 20.69)
        // through a chain of cubics, then around y 52 to 64 through short straight segments that
        // form narrow protrusions ending near y 63 to 64. It returns along the left side, and its
        // final cubic ends exactly on the moveTo point.
        this.secondPath.moveTo(76.1129f, 20.6892f);
        this.secondPath.cubicTo(78.6039f, 11.9014f, 85.0702f, 1.79294f, 95.6628f, 4.00533f);
        this.secondPath.cubicTo(98.9207f, 4.68577f, 101.9420f, 6.47706f, 103.2320f, 9.64471f);
        this.secondPath.cubicTo(105.5340f, 9.6917f, 107.8850f, 9.75371f, 110.1610f, 10.1342f);
        this.secondPath.cubicTo(112.8090f, 10.5767f, 112.8010f, 12.4801f, 111.0430f, 14.1532f);
        this.secondPath.cubicTo(108.6610f, 16.4220f, 106.0920f, 18.5097f, 103.3170f, 20.2813f);
        this.secondPath.cubicTo(102.7080f, 23.2379f, 101.8490f, 26.1415f, 101.2810f, 29.1066f);
        this.secondPath.cubicTo(100.4500f, 33.4427f, 99.2613f, 38.3837f, 96.6402f, 42.6089f);
        this.secondPath.cubicTo(93.0420f, 48.4092f, 87.2159f, 51.2799f, 80.6911f, 52.4275f);
        this.secondPath.lineTo(78.8648f, 56.4323f);
        this.secondPath.cubicTo(80.4449f, 57.6799f, 81.8843f, 59.1024f, 83.2925f, 60.5376f);
        // Several vertices of this straight run reappear in the fifth path to within 0.0005:
        // (81.15, 62.64), (73.69, 63.02), (70.56, 62.12), (68.20, 63.97) and (61.64, 64.41). The
        // two shapes therefore meet along these edges without a gap.
        this.secondPath.lineTo(81.1511f, 62.6386f);
        this.secondPath.cubicTo(79.9078f, 61.3714f, 78.6296f, 60.1185f, 77.2572f, 58.9897f);
        this.secondPath.lineTo(73.6863f, 63.0200f);
        this.secondPath.lineTo(71.4409f, 61.0305f);
        this.secondPath.lineTo(75.6233f, 56.3101f);
        this.secondPath.lineTo(77.1862f, 52.8830f);
        this.secondPath.cubicTo(74.6905f, 53.0757f, 72.2328f, 52.7618f, 69.7484f, 52.6134f);
        this.secondPath.lineTo(66.6422f, 57.1316f);
        this.secondPath.lineTo(70.5584f, 62.1216f);
        this.secondPath.lineTo(68.1984f, 63.9738f);
        this.secondPath.lineTo(64.8614f, 59.7218f);
        this.secondPath.lineTo(61.6395f, 64.4082f);
        this.secondPath.lineTo(59.1674f, 62.7086f);
        this.secondPath.lineTo(66.0471f, 52.7018f);
        this.secondPath.cubicTo(64.5247f, 52.8660f, 62.6783f, 53.2072f, 60.2767f, 53.8438f);
        this.secondPath.cubicTo(53.9033f, 55.5331f, 49.2900f, 54.0015f, 47.3324f, 50.9061f);
        this.secondPath.cubicTo(46.2664f, 49.2205f, 46.1140f, 47.0729f, 47.0066f, 45.2844f);
        this.secondPath.cubicTo(43.3515f, 45.3690f, 36.6019f, 45.5863f, 34.9697f, 41.2784f);
        this.secondPath.cubicTo(33.9426f, 38.5674f, 35.8851f, 35.4793f, 37.9659f, 33.8491f);
        this.secondPath.cubicTo(34.8188f, 32.3894f, 30.1474f, 30.1105f, 29.4584f, 26.2475f);
        this.secondPath.cubicTo(28.7429f, 22.2355f, 33.3641f, 19.3203f, 38.0931f, 19.0970f);
        this.secondPath.cubicTo(33.8631f, 16.4724f, 29.2270f, 11.7040f, 30.2555f, 6.6348f);
        this.secondPath.cubicTo(32.4137f, -4.00272f, 43.4457f, 3.49992f, 48.3693f, 7.75313f);
        this.secondPath.cubicTo(52.8176f, 11.5958f, 57.7899f, 14.5972f, 63.2677f, 16.7586f);
        this.secondPath.cubicTo(67.4766f, 18.4193f, 71.8056f, 19.3904f, 76.1129f, 20.6892f);
        this.secondPath.close();
        // A new subpath starts here. Where it overlaps the outer contour, EVEN_ODD (set below)
        // counts two enclosing contours and leaves that area unpainted, so holes are cut without
        // depending on the drawing direction.
        this.secondPath.moveTo(33.1956f, 7.23131f);
        this.secondPath.cubicTo(34.7370f, -0.366072f, 43.4686f, 7.35662f, 46.4250f, 10.0041f);
        this.secondPath.cubicTo(51.0428f, 14.1391f, 56.4051f, 17.2759f, 62.1666f, 19.5492f);
        this.secondPath.cubicTo(66.5105f, 21.2632f, 71.0157f, 22.1783f, 75.4237f, 23.6169f);
        this.secondPath.cubicTo(74.9303f, 26.2806f, 74.1460f, 34.0259f, 78.8519f, 33.2325f);
        this.secondPath.cubicTo(84.5992f, 32.2635f, 82.1983f, 24.3113f, 78.8650f, 21.9950f);
        this.secondPath.cubicTo(80.8517f, 14.5353f, 85.9549f, 5.04246f, 95.0495f, 6.94196f);
        this.secondPath.cubicTo(99.1956f, 7.80791f, 101.1460f, 10.5781f, 101.0350f, 14.7283f);
        this.secondPath.cubicTo(100.9100f, 19.4255f, 99.2123f, 23.9605f, 98.3342f, 28.5419f);
        this.secondPath.cubicTo(97.5123f, 32.8300f, 96.4019f, 37.3021f, 94.0909f, 41.0274f);
        this.secondPath.cubicTo(89.3894f, 48.6063f, 79.8560f, 50.5259f, 71.5697f, 49.7510f);
        this.secondPath.cubicTo(68.6842f, 49.4826f, 65.7666f, 49.2850f, 59.5081f, 50.9439f);
        this.secondPath.cubicTo(53.7683f, 52.4653f, 50.8292f, 50.8227f, 49.8679f, 49.3026f);
        this.secondPath.cubicTo(48.7950f, 47.6061f, 49.8106f, 45.7830f, 51.4789f, 45.0076f);
        this.secondPath.cubicTo(53.4209f, 44.8201f, 62.1066f, 44.8165f, 62.4733f, 41.7665f);
        this.secondPath.cubicTo(63.0077f, 37.3229f, 52.1193f, 41.5179f, 50.7408f, 42.0634f);
        this.secondPath.cubicTo(49.4182f, 42.1822f, 48.0606f, 42.2645f, 46.7357f, 42.2894f);
        this.secondPath.cubicTo(44.7745f, 42.3264f, 38.7465f, 42.7793f, 37.7751f, 40.2155f);
        this.secondPath.cubicTo(37.0111f, 38.1989f, 39.8908f, 35.9693f, 41.3643f, 35.2750f);
        this.secondPath.cubicTo(44.9479f, 36.5071f, 56.9972f, 41.8997f, 58.3812f, 35.8252f);
        this.secondPath.cubicTo(60.0623f, 28.4464f, 44.4050f, 31.3119f, 41.3490f, 32.0459f);
        this.secondPath.cubicTo(38.3412f, 30.8270f, 33.0581f, 29.3446f, 32.4118f, 25.7208f);
        this.secondPath.cubicTo(31.7798f, 22.1766f, 38.3324f, 21.3843f, 40.4952f, 21.6648f);
        this.secondPath.cubicTo(43.3366f, 22.0333f, 48.6310f, 24.7058f, 48.6310f, 24.7058f);
        this.secondPath.lineTo(49.8911f, 22.0088f);
        this.secondPath.lineTo(43.0239f, 19.0970f);
        this.secondPath.cubicTo(38.8046f, 16.9019f, 32.0626f, 12.8155f, 33.1956f, 7.23131f);
        this.secondPath.close();
        // Three more small contours follow. Each starts with moveTo and ends with close(), so none
        // joins the previous one, and each is filled or cut by the same even-odd count as the rest
        // of this path.
        this.secondPath.moveTo(103.9590f, 12.6643f);
        this.secondPath.cubicTo(105.2980f, 12.7053f, 106.6380f, 12.7730f, 107.9730f, 12.8921f);
        this.secondPath.cubicTo(106.6760f, 14.0295f, 105.3310f, 15.1139f, 103.9550f, 16.1543f);
        this.secondPath.cubicTo(104.0600f, 14.9675f, 104.0790f, 13.8083f, 103.9590f, 12.6643f);
        this.secondPath.close();
        this.secondPath.moveTo(78.9896f, 29.8924f);
        this.secondPath.cubicTo(79.8706f, 28.7423f, 79.0230f, 26.4008f, 78.1780f, 25.3904f);
        this.secondPath.cubicTo(78.1147f, 25.8684f, 78.1187f, 31.1226f, 78.9896f, 29.8924f);
        this.secondPath.close();
        this.secondPath.moveTo(47.0241f, 34.0234f);
        this.secondPath.cubicTo(49.4578f, 33.8884f, 51.9858f, 34.0505f, 54.3774f, 34.5988f);
        this.secondPath.cubicTo(54.5325f, 34.6344f, 55.7258f, 34.9759f, 55.3452f, 35.2463f);
        this.secondPath.cubicTo(53.4670f, 36.5809f, 48.8439f, 34.5659f, 47.0241f, 34.0234f);
        this.secondPath.close();
        // With five contours in one path, EVEN_ODD makes coverage depend only on how many contours
        // enclose a point, not on their direction; a point inside two is left empty. Under
        // WINDING, a nested region would be filled whenever both contours run the same way.
        this.secondPath.setFillType(Path.FillType.EVEN_ODD);
        this.secondPaint.setStyle(Paint.Style.FILL);
        this.secondPaint.setColor(color);
        this.paints.add(this.secondPaint);
        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // A straight bar drawn as a closed parallelogram. Its long side is (13.43, -2.10), about
        // 13.6 units, and its short side is (0.46, 2.96), about 3 units, so the bar is roughly 3
        // units thick.
        this.thirdPath.moveTo(18.7998f, 60.2338f);
        this.thirdPath.lineTo(32.2264f, 58.1376f);
        this.thirdPath.lineTo(32.6892f, 61.1017f);
        this.thirdPath.lineTo(19.2626f, 63.1979f);
        this.thirdPath.lineTo(18.7998f, 60.2338f);
        this.thirdPath.close();
        this.thirdPath.setFillType(Path.FillType.WINDING);
        this.thirdPaint.setStyle(Paint.Style.FILL);
        this.thirdPaint.setColor(color);
        this.paints.add(this.thirdPaint);
        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        // Same construction at another angle. The long side is (-9.49, 8.52), about 12.8 units,
        // and the short side is (2.01, 2.23), about 3.0 units, which matches the third bar's
        // thickness.
        this.fourthPath.moveTo(32.4767f, 65.0713f);
        this.fourthPath.lineTo(22.9905f, 73.5960f);
        this.fourthPath.lineTo(24.9957f, 75.8274f);
        this.fourthPath.lineTo(34.4819f, 67.3027f);
        this.fourthPath.lineTo(32.4767f, 65.0713f);
        this.fourthPath.close();
        this.fourthPath.setFillType(Path.FillType.WINDING);
        this.fourthPaint.setStyle(Paint.Style.FILL);
        this.fourthPaint.setColor(color);
        this.paints.add(this.fourthPaint);
        this.fifthPaint = new Paint();
        this.fifthPath = new PathBuilder();
        // The outer contour of the fifth shape runs from (79.52, 61.04) down to y about 93 and
        // back. On the way back it makes short line hops through the vertices it shares with the
        // second path's lower edge, so the top of this shape follows that edge.
        this.fifthPath.moveTo(79.5241f, 61.0355f);
        this.fifthPath.cubicTo(80.1557f, 61.6395f, 80.7381f, 62.2182f, 81.1511f, 62.6391f);
        this.fifthPath.lineTo(83.1643f, 60.6639f);
        this.fifthPath.cubicTo(85.4794f, 60.4278f, 87.7941f, 60.1888f, 90.1115f, 59.9760f);
        this.fifthPath.cubicTo(92.2103f, 59.7832f, 92.3614f, 59.7694f, 91.8894f, 62.8713f);
        this.fifthPath.cubicTo(91.3786f, 66.2280f, 88.0949f, 84.6896f, 87.2922f, 88.0462f);
        this.fifthPath.cubicTo(86.6561f, 90.7061f, 86.6157f, 90.7084f, 85.3918f, 90.7763f);
        this.fifthPath.cubicTo(70.8570f, 91.5825f, 56.0288f, 91.7958f, 41.5338f, 93.1751f);
        this.fifthPath.cubicTo(40.1413f, 93.3076f, 38.6999f, 93.4447f, 38.9126f, 92.5704f);
        this.fifthPath.cubicTo(40.9574f, 84.1742f, 43.3373f, 75.7631f, 44.8135f, 67.2427f);
        this.fifthPath.cubicTo(45.2762f, 64.5717f, 45.3704f, 64.0283f, 48.6177f, 63.9659f);
        this.fifthPath.cubicTo(49.8309f, 63.9425f, 54.1843f, 63.5537f, 59.6319f, 63.0283f);
        this.fifthPath.lineTo(61.6396f, 64.4086f);
        this.fifthPath.lineTo(62.8008f, 62.7196f);
        this.fifthPath.cubicTo(64.1362f, 62.5884f, 65.5095f, 62.4522f, 66.8954f, 62.3138f);
        this.fifthPath.lineTo(68.1985f, 63.9743f);
        this.fifthPath.lineTo(70.5585f, 62.1221f);
        this.fifthPath.lineTo(70.4305f, 61.9591f);
        this.fifthPath.cubicTo(71.0488f, 61.8968f, 71.6653f, 61.8345f, 72.2778f, 61.7725f);
        this.fifthPath.lineTo(73.6863f, 63.0205f);
        this.fifthPath.lineTo(75.0403f, 61.4924f);
        this.fifthPath.cubicTo(76.5981f, 61.3340f, 78.1059f, 61.1803f, 79.5241f, 61.0355f);
        this.fifthPath.close();
        // An inner band contour. Where it overlaps the outer contour, EVEN_ODD below leaves it
        // unpainted, so anything behind the drawable shows through the band.
        this.fifthPath.moveTo(59.2152f, 84.5527f);
        this.fifthPath.cubicTo(53.7632f, 80.8984f, 49.0315f, 75.9704f, 44.5993f, 71.1827f);
        this.fifthPath.lineTo(46.9476f, 69.0088f);
        this.fifthPath.cubicTo(50.7800f, 73.1486f, 54.8546f, 77.1715f, 59.2152f, 80.7629f);
        this.fifthPath.cubicTo(61.6441f, 82.7633f, 63.7967f, 83.6685f, 67.3017f, 81.3945f);
        this.fifthPath.cubicTo(74.7940f, 76.5336f, 81.5861f, 70.4271f, 88.1912f, 64.4575f);
        this.fifthPath.lineTo(90.3368f, 66.8316f);
        this.fifthPath.cubicTo(83.6050f, 72.9157f, 76.6790f, 79.1251f, 69.0433f, 84.0790f);
        this.fifthPath.cubicTo(65.3897f, 86.4495f, 62.9493f, 87.0556f, 59.2152f, 84.5527f);
        this.fifthPath.close();
        this.fifthPath.setFillType(Path.FillType.EVEN_ODD);
        this.fifthPaint.setStyle(Paint.Style.FILL);
        // Only this paint takes color2, so changing the second argument affects nothing in the
        // first four shapes.
        this.fifthPaint.setColor(color2);
        this.paints.add(this.fifthPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The on-curve coordinates span roughly x 18 to 112 and y 0 to 94, within this 130 by 96
        // extent. These two values match the dp sizes reported by getIntrinsicWidth and
        // getIntrinsicHeight.
        applyViewport(130.0f, 96.0f, canvas);
        // Paths are drawn in field order, so in any overlap a later path covers an earlier one.
        // The fifth, drawn last, lies on top along the edges it shares with the second.
        canvas.drawPath(this.firstPath.path, this.firstPaint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // roundToInt rounds to the nearest integer, with halves going up, so a converted 251.5
        // becomes 252. It throws if the converted value is NaN.
        return MathKt.roundToInt(DpConverter2.dpToPx(96));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Width and height are rounded separately, so their pixel ratio can drift slightly from
        // 130:96. For example, at a factor of 2.625, 130 converts to 341.25 and becomes 341, while
        // 96 converts to exactly 252.
        return MathKt.roundToInt(DpConverter2.dpToPx(130));
    }
}
