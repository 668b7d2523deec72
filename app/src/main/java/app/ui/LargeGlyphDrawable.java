/*
 * Draws a fixed two-colour vector picture laid out on a 130 by 96 unit grid. The constructor
 * builds seven filled shapes, each a PathBuilder paired with its own Paint. The first five are
 * tinted with color and the last two with secondaryColor. Every paint is added to the inherited
 * paints list in the same order the shapes are later drawn. drawContent passes the grid size to
 * scaleToViewport and paints the seven paths back to front, and the intrinsic size methods report
 * the same 130 by 96 proportions in pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class LargeGlyphDrawable extends BasePathDrawable {

    /**
     * mainPaint and mainPath come from field initialisers, which run right after super() and
     * before the constructor body, so they already exist when the body starts tracing mainPath;
     * the other six pairs are assigned inside the body just before their first use.
     */
    public final Paint mainPaint = new Paint();
    public final PathBuilder mainPath = new PathBuilder();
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

    public LargeGlyphDrawable(final int color, final int secondaryColor) {
        super();

        // Thin strokes here are closed filled outlines rather than stroked lines: the contour runs
        // out along one curve and back along a near-parallel one about 3 units away (start x
        // 89.6357 against return x 86.6377), then closes.
        this.mainPath.moveTo(89.6357F, 51.7376F);
        this.mainPath.cubicTo(89.099F, 65.4558F, 95.0587F, 82.7991F, 110.525F, 84.9701F);
        this.mainPath.lineTo(110.108F, 87.9408F);
        this.mainPath.cubicTo(93.0451F, 85.5457F, 86.0391F, 66.9194F, 86.6377F, 51.6204F);
        this.mainPath.lineTo(89.6357F, 51.7376F);
        this.mainPath.close();
        // With a single contour the fill rule changes nothing, and FILL style paints the outline's
        // interior rather than its edge.
        this.mainPath.setFillType(Path.FillType.WINDING);
        this.mainPaint.setStyle(Paint.Style.FILL);
        this.mainPaint.setColor(color);
        // Paints enter the inherited list in drawing order, main first, so list position matches
        // layer position.
        this.paints.add(this.mainPaint);

        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // Same closed-band technique, with end caps about 3 units long (59.3438,67.4935 to
        // 60.6582,64.7962 is one cap).
        this.secondPath.moveTo(69.875F, 66.0677F);
        this.secondPath.cubicTo(66.7666F, 67.5119F, 62.6869F, 69.1233F, 59.3438F, 67.4935F);
        this.secondPath.lineTo(60.6582F, 64.7962F);
        this.secondPath.cubicTo(63.0691F, 65.9716F, 66.4288F, 64.3606F, 68.6103F, 63.347F);
        this.secondPath.lineTo(69.875F, 66.0677F);
        this.secondPath.close();
        this.secondPath.setFillType(Path.FillType.WINDING);
        this.secondPaint.setStyle(Paint.Style.FILL);
        this.secondPaint.setColor(color);
        this.paints.add(this.secondPaint);

        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // One contour with two cubic lobes; the short lineTo steps, such as 76.958,53.0238 to
        // 79.4336,54.7181, are the caps joining the outgoing edge to the returning edge.
        this.thirdPath.moveTo(70.6084F, 50.3617F);
        this.thirdPath.cubicTo(68.2786F, 57.951F, 72.25F, 59.375F, 76.958F, 53.0238F);
        this.thirdPath.lineTo(79.4336F, 54.7181F);
        this.thirdPath.cubicTo(76.958F, 59.5F, 68.2256F, 64.0673F, 67.126F, 55.3617F);
        this.thirdPath.cubicTo(59.3438F, 64.4375F, 52.2592F, 59.8806F, 54.0742F, 49.6585F);
        this.thirdPath.lineTo(57.0283F, 50.1839F);
        this.thirdPath.cubicTo(54.9623F, 61.8239F, 64.25F, 57.3125F, 67.8887F, 49.1478F);
        this.thirdPath.lineTo(70.6084F, 50.3617F);
        this.thirdPath.close();
        this.thirdPath.setFillType(Path.FillType.WINDING);
        this.thirdPaint.setStyle(Paint.Style.FILL);
        this.thirdPaint.setColor(color);
        this.paints.add(this.thirdPaint);

        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        // Four contours in one path: this outer boundary first, then three traced inside it. With
        // EVEN_ODD set below, a point inside the boundary and one inner contour counts two
        // crossings and stays unpainted, so the inner contours become holes and the shape renders
        // as an outline.
        this.fourthPath.moveTo(92.5762F, 41.6126F);
        this.fourthPath.cubicTo(98.9661F, 41.9738F, 104.958F, 46.596F, 108.983F, 51.1087F);
        this.fourthPath.lineTo(112.173F, 49.9105F);
        this.fourthPath.lineTo(121.021F, 64.099F);
        this.fourthPath.lineTo(118.186F, 67.2337F);
        this.fourthPath.cubicTo(120.452F, 74.0782F, 121.782F, 84.3952F, 116.571F, 90.2591F);
        this.fourthPath.cubicTo(108.711F, 99.1039F, 94.2377F, 90.3755F, 89.084F, 83.391F);
        this.fourthPath.lineTo(88.2783F, 92.4954F);
        this.fourthPath.horizontalLineTo(51.9434F);
        this.fourthPath.lineTo(36.7441F, 37.056F);
        this.fourthPath.cubicTo(55.6243F, 35.2872F, 74.4725F, 33.198F, 93.3203F, 31.1175F);
        this.fourthPath.lineTo(92.5762F, 41.6126F);
        this.fourthPath.close();
        this.fourthPath.moveTo(90.8379F, 44.6615F);
        this.fourthPath.cubicTo(89.2195F, 44.8776F, 87.8876F, 45.597F, 86.8037F, 46.7181F);
        this.fourthPath.cubicTo(79.5759F, 54.1941F, 84.6253F, 69.4579F, 88.4492F, 76.7161F);
        this.fourthPath.cubicTo(91.6431F, 82.7783F, 105.945F, 97.7004F, 114.329F, 88.266F);
        this.fourthPath.cubicTo(118.388F, 83.6983F, 117.393F, 75.2667F, 115.846F, 69.8236F);
        this.fourthPath.lineTo(112.787F, 73.2074F);
        this.fourthPath.lineTo(106.875F, 67.5062F);
        this.fourthPath.lineTo(110.324F, 63.0013F);
        this.fourthPath.lineTo(108.014F, 60.1546F);
        this.fourthPath.lineTo(102.256F, 63.222F);
        this.fourthPath.lineTo(99.4795F, 54.681F);
        this.fourthPath.lineTo(105.954F, 52.2474F);
        this.fourthPath.cubicTo(102.464F, 48.586F, 96.4281F, 43.9151F, 90.8379F, 44.6615F);
        this.fourthPath.close();
        this.fourthPath.moveTo(90.0732F, 34.4935F);
        this.fourthPath.cubicTo(74.5109F, 36.208F, 47.751F, 39.1431F, 40.6279F, 39.8783F);
        this.fourthPath.lineTo(54.2305F, 89.4954F);
        this.fourthPath.horizontalLineTo(85.5322F);
        this.fourthPath.lineTo(86.4287F, 79.3665F);
        this.fourthPath.cubicTo(86.4394F, 79.3673F, 85.8924F, 78.2996F, 85.7949F, 78.1146F);
        this.fourthPath.cubicTo(81.2461F, 69.4804F, 76.4213F, 53.1415F, 84.6475F, 44.6331F);
        this.fourthPath.cubicTo(85.9731F, 43.2621F, 87.6139F, 42.2833F, 89.5518F, 41.847F);
        this.fourthPath.lineTo(90.0732F, 34.4935F);
        this.fourthPath.close();
        // Last inner contour, straight segments only; even-odd cuts it out like the other two.
        this.fourthPath.moveTo(103.219F, 56.4798F);
        this.fourthPath.lineTo(104.003F, 58.8929F);
        this.fourthPath.lineTo(108.787F, 56.346F);
        this.fourthPath.lineTo(114.145F, 62.9476F);
        this.fourthPath.lineTo(110.885F, 67.2044F);
        this.fourthPath.lineTo(112.639F, 68.8968F);
        this.fourthPath.lineTo(117.276F, 63.766F);
        this.fourthPath.lineTo(110.927F, 53.5833F);
        this.fourthPath.lineTo(103.219F, 56.4798F);
        this.fourthPath.close();
        this.fourthPath.setFillType(Path.FillType.EVEN_ODD);
        this.fourthPaint.setStyle(Paint.Style.FILL);
        this.fourthPaint.setColor(color);
        this.paints.add(this.fourthPaint);

        this.fifthPaint = new Paint();
        this.fifthPath = new PathBuilder();
        // Outer contour of a looped curve, built as a filled band like the main shape; the lineTo
        // steps to 92.0234,20.0775 and to 77.8144,12.1781 are its short caps.
        this.fifthPath.moveTo(100.23F, 3.02963F);
        this.fifthPath.cubicTo(101.546F, 3.93194F, 102.385F, 5.18327F, 102.517F, 6.64193F);
        this.fifthPath.cubicTo(105.779F, 8.0467F, 106.817F, 11.538F, 105.739F, 14.764F);
        this.fifthPath.cubicTo(102.256F, 25.1875F, 84.7559F, 28.3219F, 89.3174F, 18.7835F);
        this.fifthPath.lineTo(92.0234F, 20.0775F);
        this.fifthPath.cubicTo(90.1982F, 23.894F, 100.688F, 20.0775F, 102.848F, 13.9652F);
        this.fifthPath.cubicTo(103.39F, 12.4319F, 103.328F, 10.5303F, 101.778F, 9.62337F);
        this.fifthPath.cubicTo(100.056F, 12.5034F, 96.3662F, 13.7907F, 93.1592F, 13.8617F);
        this.fifthPath.cubicTo(87.1774F, 13.994F, 86.7225F, 8.70163F, 92.2607F, 6.83041F);
        this.fifthPath.cubicTo(94.4057F, 6.10574F, 96.725F, 5.74954F, 98.9893F, 5.87728F);
        this.fifthPath.cubicTo(96.9126F, 3.81796F, 91.7704F, 3.29361F, 87.2604F, 4.06138F);
        this.fifthPath.cubicTo(85.135F, 4.42322F, 77.1401F, 6.69858F, 80.1143F, 10.2523F);
        this.fifthPath.lineTo(77.8144F, 12.1781F);
        this.fifthPath.cubicTo(72.8651F, 6.26577F, 82.016F, 2.21488F, 86.6377F, 1.46641F);
        this.fifthPath.cubicTo(91.8226F, 0.626739F, 97.5791F, 1.21089F, 100.23F, 3.02963F);
        this.fifthPath.close();
        // Under EVEN_ODD, any area this second contour shares with the first contour's fill is
        // left unpainted instead of being filled twice.
        this.fifthPath.moveTo(98.3935F, 8.8558F);
        this.fifthPath.cubicTo(96.6339F, 8.82107F, 94.7306F, 9.1621F, 93.2207F, 9.6722F);
        this.fifthPath.cubicTo(91.5594F, 10.2335F, 90.6884F, 10.9158F, 93.0928F, 10.8626F);
        this.fifthPath.cubicTo(94.9816F, 10.8208F, 100.282F, 8.8931F, 98.3935F, 8.8558F);
        this.fifthPath.close();
        this.fifthPath.setFillType(Path.FillType.EVEN_ODD);
        this.fifthPaint.setStyle(Paint.Style.FILL);
        this.fifthPaint.setColor(color);
        this.paints.add(this.fifthPaint);

        this.sixthPaint = new Paint();
        this.sixthPath = new PathBuilder();
        // Quadrilateral with a triangle traced inside it (30.9209,82.0459, 41.707,72.2959,
        // 25.8311,69.4648); EVEN_ODD turns the triangle into a hole. This shape and the next take
        // secondaryColor, so they can be tinted apart from the rest.
        this.sixthPath.moveTo(49.5938F, 83.9277F);
        this.sixthPath.lineTo(17.3877F, 94.0957F);
        this.sixthPath.lineTo(7.42871F, 67.9941F);
        this.sixthPath.lineTo(42.125F, 56.6836F);
        this.sixthPath.lineTo(49.5938F, 83.9277F);
        this.sixthPath.close();
        this.sixthPath.moveTo(30.9209F, 82.0459F);
        this.sixthPath.lineTo(41.707F, 72.2959F);
        this.sixthPath.lineTo(25.8311F, 69.4648F);
        this.sixthPath.lineTo(30.9209F, 82.0459F);
        this.sixthPath.close();
        this.sixthPath.setFillType(Path.FillType.EVEN_ODD);
        this.sixthPaint.setStyle(Paint.Style.FILL);
        this.sixthPaint.setColor(secondaryColor);
        this.paints.add(this.sixthPaint);

        this.seventhPaint = new Paint();
        this.seventhPath = new PathBuilder();
        // Narrow four-sided strip beside the sixth shape, about 2 units wide at its bottom end
        // (52.4561 to 54.5254 in x) and about 5 at its top (44.9795 to 49.585).
        this.seventhPath.moveTo(54.5254F, 82.3711F);
        this.seventhPath.lineTo(52.4561F, 83.0234F);
        this.seventhPath.lineTo(44.9795F, 55.7529F);
        this.seventhPath.lineTo(49.585F, 54.2529F);
        this.seventhPath.lineTo(54.5254F, 82.3711F);
        this.seventhPath.close();
        this.seventhPath.setFillType(Path.FillType.WINDING);
        this.seventhPaint.setStyle(Paint.Style.FILL);
        this.seventhPaint.setColor(secondaryColor);
        this.paints.add(this.seventhPaint);

    }

    /**
     * Kotlin roundToInt rounds ties up, so a converted 144.5 reports 145; it throws if the value
     * is NaN.
     */
    @Override public final int getIntrinsicHeight() {
        return MathKt.roundToInt(DpConverter2.dpToPx(96));
    }

    /**
     * Width and height are rounded separately, so the reported ratio can differ from 130:96 by up
     * to a pixel.
     */
    @Override public final int getIntrinsicWidth() {
        return MathKt.roundToInt(DpConverter2.dpToPx(130));
    }

    /**
     * scaleToViewport receives the same 130 by 96 grid the coordinates use and runs before any
     * drawPath, since a canvas transform affects only later draws. Paths are then drawn in field
     * order, so where shapes overlap the later one covers the earlier.
     */
    @Override public final void drawContent(final Canvas canvas) {
        scaleToViewport(130F, 96F, canvas);

        canvas.drawPath(this.mainPath.path, this.mainPaint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
        canvas.drawPath(this.sixthPath.path, this.sixthPaint);
        canvas.drawPath(this.seventhPath.path, this.seventhPaint);
    }
}
