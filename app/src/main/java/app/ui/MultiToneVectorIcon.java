/*
 * Draws a fixed icon as eight filled shapes in three caller-supplied colors, with coordinates laid
 * out on a 62 by 62 grid. The constructor builds each shape in turn. For each one it traces a
 * PathBuilder outline, picks the fill rule, sets its Paint to a solid fill of one color, and
 * appends that Paint to the inherited paints list. drawContent scales the canvas to the 62 unit
 * viewport and then paints the eight paths in the same order they were built. The intrinsic width
 * and height both report 62 dp converted to whole pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class MultiToneVectorIcon extends BasePathDrawable {
    /**
     * The main pair is created at its declaration, so it already exists when the constructor body
     * starts tracing it. The other seven pairs are created inside the constructor.
     */
    public final Paint mainPaint = new Paint();
    public final PathBuilder mainPath = new PathBuilder();
    /**
     * Each remaining Paint and PathBuilder pair is final and assigned exactly once in the
     * constructor. Giving every shape its own Paint lets the shapes carry different colors.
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

    @Override
    public final void drawContent(Canvas canvas) {
        // Path coordinates are given in a 62x62 viewport.
        scaleToViewport(62.0f, 62.0f, canvas);
        // Paths are painted in construction order, so each later shape covers earlier ones where
        // they overlap. Reordering these calls changes which color shows in shared areas, and
        // every call must come after the viewport scaling above.
        canvas.drawPath(this.mainPath.path, this.mainPaint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
        canvas.drawPath(this.sixthPath.path, this.sixthPaint);
        canvas.drawPath(this.seventhPath.path, this.seventhPaint);
        canvas.drawPath(this.eighthPath.path, this.eighthPaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Reports the same 62 used for the viewport, converted from dp and rounded to the nearest
        // whole pixel by roundToInt.
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Uses the same value as the height, so the icon's intrinsic size is always square.
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    /**
     * The arguments come as secondary, tertiary, primary. primaryColor fills only the main shape
     * and tertiaryColor only the eighth. secondaryColor fills the six shapes in between.
     */
    public MultiToneVectorIcon(int secondaryColor, int tertiaryColor, int primaryColor) {
        this.mainPath.moveTo(24.9064f, 38.8964f);
        this.mainPath.lineTo(21.5265f, 24.4111f);
        // Short cubics round the corners between the longer sides of this closed four-sided
        // outline.
        this.mainPath.cubicTo(21.227f, 23.1276f, 21.9411f, 21.8223f, 23.1905f, 21.4026f);
        this.mainPath.cubicTo(29.6545f, 19.2317f, 36.1904f, 17.4863f, 42.8708f, 16.1043f);
        this.mainPath.cubicTo(44.0536f, 15.8596f, 45.2415f, 16.4825f, 45.728f, 17.588f);
        this.mainPath.lineTo(50.9717f, 29.5056f);
        this.mainPath.cubicTo(51.5416f, 30.8009f, 50.9641f, 32.3154f, 49.6677f, 32.8829f);
        this.mainPath.cubicTo(42.6299f, 35.9638f, 35.4806f, 38.5839f, 28.1189f, 40.7769f);
        this.mainPath.cubicTo(26.7068f, 41.1975f, 25.2412f, 40.3312f, 24.9064f, 38.8964f);
        this.mainPath.close();
        // The outline is a single closed contour, so WINDING fills its whole interior.
        this.mainPath.setFillType(Path.FillType.WINDING);
        this.mainPaint.setStyle(Paint.Style.FILL);
        this.mainPaint.setColor(primaryColor);
        // Paints are appended in drawing order, main first and eighth last.
        this.paints.add(this.mainPaint);

        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // The outer contour's two cubics sweep right and then left between y 53 and 61 around x
        // 23. The second contour does the same between y 55.5 and 58.5.
        this.secondPath.moveTo(23.0f, 53.0f);
        this.secondPath.cubicTo(28.1588f, 53.0f, 28.1588f, 61.0f, 23.0f, 61.0f);
        this.secondPath.cubicTo(17.8412f, 61.0f, 17.8412f, 53.0f, 23.0f, 53.0f);
        this.secondPath.close();
        this.secondPath.moveTo(23.0f, 55.5f);
        this.secondPath.cubicTo(21.0655f, 55.5f, 21.0655f, 58.5f, 23.0f, 58.5f);
        this.secondPath.cubicTo(24.9345f, 58.5f, 24.9345f, 55.5f, 23.0f, 55.5f);
        this.secondPath.close();
        // EVEN_ODD turns the inner contour into a hole, so the filled result is a ring rather than
        // a disc.
        this.secondPath.setFillType(Path.FillType.EVEN_ODD);
        this.secondPaint.setStyle(Paint.Style.FILL);
        this.secondPaint.setColor(secondaryColor);
        this.paints.add(this.secondPaint);

        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // Repeats the second shape's ring shifted 21 units right, since 44 minus 23 is 21, and
        // uses the same secondary color.
        this.thirdPath.moveTo(44.0f, 53.0f);
        this.thirdPath.cubicTo(49.1588f, 53.0f, 49.1588f, 61.0f, 44.0f, 61.0f);
        this.thirdPath.cubicTo(38.8412f, 61.0f, 38.8412f, 53.0f, 44.0f, 53.0f);
        this.thirdPath.close();
        this.thirdPath.moveTo(44.0f, 55.5f);
        this.thirdPath.cubicTo(42.0655f, 55.5f, 42.0655f, 58.5f, 44.0f, 58.5f);
        this.thirdPath.cubicTo(45.9345f, 58.5f, 45.9345f, 55.5f, 44.0f, 55.5f);
        this.thirdPath.close();
        this.thirdPath.setFillType(Path.FillType.EVEN_ODD);
        this.thirdPaint.setStyle(Paint.Style.FILL);
        this.thirdPaint.setColor(secondaryColor);
        this.paints.add(this.thirdPaint);

        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        // The first contour is one long outline of straight segments, with curves only at its top.
        this.fourthPath.moveTo(36.917f, 12.0f);
        this.fourthPath.cubicTo(38.4176f, 12.0001f, 39.4061f, 13.1346f, 39.0967f, 14.5859f);
        this.fourthPath.cubicTo(38.7406f, 16.2551f, 38.0f, 17.5f, 36.5f, 18.5f);
        this.fourthPath.lineTo(37.9365f, 23.6865f);
        this.fourthPath.lineTo(48.1445f, 20.5117f);
        this.fourthPath.lineTo(48.8877f, 22.8984f);
        this.fourthPath.lineTo(38.6807f, 26.0732f);
        this.fourthPath.lineTo(41.0488f, 33.666f);
        this.fourthPath.lineTo(52.8896f, 33.1689f);
        this.fourthPath.lineTo(45.3555f, 51.7158f);
        this.fourthPath.lineTo(19.6113f, 52.7881f);
        this.fourthPath.lineTo(12.082f, 30.1982f);
        this.fourthPath.lineTo(4.42676f, 29.748f);
        this.fourthPath.lineTo(4.57324f, 27.252f);
        this.fourthPath.lineTo(13.918f, 27.8018f);
        this.fourthPath.lineTo(16.2217f, 34.7109f);
        this.fourthPath.lineTo(38.4639f, 33.7754f);
        this.fourthPath.lineTo(36.2939f, 26.8164f);
        this.fourthPath.lineTo(21.8525f, 31.3096f);
        this.fourthPath.lineTo(21.1104f, 28.9219f);
        this.fourthPath.lineTo(35.5488f, 24.4297f);
        this.fourthPath.lineTo(33.8555f, 19.0f);
        this.fourthPath.cubicTo(31.9922f, 18.7473f, 30.1775f, 18.321f, 29.2861f, 16.7852f);
        this.fourthPath.cubicTo(28.3316f, 15.1396f, 30.0227f, 13.4345f, 31.7334f, 13.5244f);
        this.fourthPath.cubicTo(32.4949f, 13.5646f, 33.2149f, 13.8761f, 33.8555f, 14.2744f);
        this.fourthPath.cubicTo(34.4262f, 13.0387f, 35.475f, 12.0002f, 36.917f, 12.0f);
        this.fourthPath.close();
        // This four-sided contour lies inside the first one, so the even-odd rule below cuts it
        // out as an opening.
        this.fourthPath.moveTo(17.0439f, 37.1787f);
        this.fourthPath.lineTo(21.3877f, 50.2109f);
        this.fourthPath.lineTo(43.6436f, 49.2842f);
        this.fourthPath.lineTo(49.1094f, 35.8301f);
        this.fourthPath.lineTo(17.0439f, 37.1787f);
        this.fourthPath.close();
        // Two small closed loops near the top of the first contour are also subtracted under
        // even-odd filling.
        this.fourthPath.moveTo(31.2861f, 15.7998f);
        this.fourthPath.cubicTo(30.9391f, 16.4204f, 33.1321f, 16.7236f, 34.0f, 17.0f);
        this.fourthPath.cubicTo(33.5238f, 16.5238f, 31.7334f, 15.0f, 31.2861f, 15.7998f);
        this.fourthPath.close();
        this.fourthPath.moveTo(36.917f, 14.1992f);
        this.fourthPath.cubicTo(36.1432f, 13.8f, 35.5615f, 15.9295f, 35.4121f, 16.8164f);
        this.fourthPath.cubicTo(35.5744f, 16.5978f, 37.5f, 14.5f, 36.917f, 14.1992f);
        this.fourthPath.close();
        // EVEN_ODD is what makes the later contours holes. Under WINDING their fill would depend
        // on the direction each contour is traced.
        this.fourthPath.setFillType(Path.FillType.EVEN_ODD);
        this.fourthPaint.setStyle(Paint.Style.FILL);
        this.fourthPaint.setColor(secondaryColor);
        this.paints.add(this.fourthPaint);

        this.fifthPaint = new Paint();
        this.fifthPath = new PathBuilder();
        // A thin four-sided bar about 8 units long. Its ends at x 53.4 and 61.6 are each 2.5 units
        // tall, from 17.252 to 19.748.
        this.fifthPath.moveTo(61.5781f, 19.748f);
        this.fifthPath.lineTo(53.5781f, 20.248f);
        this.fifthPath.lineTo(53.4219f, 17.752f);
        this.fifthPath.lineTo(61.4219f, 17.252f);
        this.fifthPath.lineTo(61.5781f, 19.748f);
        this.fifthPath.close();
        this.fifthPath.setFillType(Path.FillType.WINDING);
        this.fifthPaint.setStyle(Paint.Style.FILL);
        this.fifthPaint.setColor(secondaryColor);
        this.paints.add(this.fifthPaint);

        this.sixthPaint = new Paint();
        this.sixthPath = new PathBuilder();
        // A bar of the same thickness set diagonally. Its long edges move 5 units in x and 5 in y,
        // giving a 45 degree slope.
        this.sixthPath.moveTo(56.3838f, 8.88477f);
        this.sixthPath.lineTo(51.3838f, 13.8848f);
        this.sixthPath.lineTo(49.6162f, 12.1172f);
        this.sixthPath.lineTo(54.6162f, 7.11719f);
        this.sixthPath.lineTo(56.3838f, 8.88477f);
        this.sixthPath.close();
        this.sixthPath.setFillType(Path.FillType.WINDING);
        this.sixthPaint.setStyle(Paint.Style.FILL);
        this.sixthPaint.setColor(secondaryColor);
        this.paints.add(this.sixthPaint);

        this.seventhPaint = new Paint();
        this.seventhPath = new PathBuilder();
        // An upright rectangle 2.5 units wide, from x 42.75 to 45.25, and 7.5 units tall, from y 1
        // to 8.5. It is traced with horizontal and vertical moves only.
        this.seventhPath.moveTo(45.25f, 8.5f);
        this.seventhPath.horizontalLineTo(42.75f);
        this.seventhPath.verticalLineTo(1.0f);
        this.seventhPath.horizontalLineTo(45.25f);
        this.seventhPath.verticalLineTo(8.5f);
        this.seventhPath.close();
        this.seventhPath.setFillType(Path.FillType.WINDING);
        this.seventhPaint.setStyle(Paint.Style.FILL);
        this.seventhPaint.setColor(secondaryColor);
        this.paints.add(this.seventhPaint);

        this.eighthPaint = new Paint();
        this.eighthPath = new PathBuilder();
        // A jagged outline of alternating lines and curves that returns to its start point before
        // closing.
        this.eighthPath.moveTo(17.3781f, 22.0984f);
        this.eighthPath.lineTo(15.761f, 14.2227f);
        this.eighthPath.cubicTo(17.7236f, 15.755f, 21.6471f, 18.827f, 21.6471f, 18.827f);
        this.eighthPath.lineTo(26.7052f, 14.9036f);
        this.eighthPath.lineTo(25.369f, 21.026f);
        this.eighthPath.cubicTo(26.7136f, 22.1647f, 28.1336f, 23.2649f, 29.4056f, 24.4849f);
        this.eighthPath.cubicTo(27.9813f, 24.7249f, 26.5552f, 24.9412f, 25.1327f, 25.1923f);
        this.eighthPath.cubicTo(25.5376f, 27.3298f, 26.4098f, 31.6088f, 26.4098f, 31.6088f);
        this.eighthPath.cubicTo(26.4098f, 31.6088f, 22.9819f, 28.9281f, 21.3906f, 27.6341f);
        this.eighthPath.cubicTo(20.2697f, 28.9951f, 17.9288f, 31.7625f, 17.9288f, 31.7625f);
        this.eighthPath.lineTo(17.8946f, 26.159f);
        this.eighthPath.lineTo(11.9678f, 25.4998f);
        this.eighthPath.lineTo(17.3781f, 22.0984f);
        this.eighthPath.close();
        this.eighthPath.setFillType(Path.FillType.WINDING);
        this.eighthPaint.setStyle(Paint.Style.FILL);
        // The only shape in tertiaryColor. It is painted last, so it shows on top wherever it
        // overlaps the main shape or others.
        this.eighthPaint.setColor(tertiaryColor);
        this.paints.add(this.eighthPaint);
    }

}
