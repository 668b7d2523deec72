/*
 * Draws a fixed four-colour vector picture laid out on a 120 by 80 unit grid. The constructor
 * builds ten filled shapes, each a PathBuilder with its own Paint: a base fill in secondaryColor,
 * two shapes in color, six in tertiaryColor and one in quaternaryColor. Each paint is added to the
 * inherited paints list in drawing order. drawContent fits the canvas to the grid with
 * scaleToViewport and paints the ten paths back to front, and the intrinsic size reports 120 by 80
 * in pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class SmallGlyphDrawable extends BasePathDrawable {

    /**
     * As with any field initialiser, this pair is built after super() and before the constructor
     * body; the remaining nine pairs are assigned in the body before use.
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
    public final Paint eighthPaint;
    public final PathBuilder eighthPath;
    public final Paint ninthPaint;
    public final PathBuilder ninthPath;
    public final Paint tenthPaint;
    public final PathBuilder tenthPath;

    public SmallGlyphDrawable(final int color, final int secondaryColor,
        final int tertiaryColor, final int quaternaryColor)
    {
        super();

        // Six-sided base area in secondaryColor, drawn first so every later shape lies over it;
        // the third path's outline is traced over roughly the same region.
        this.mainPath.moveTo(46.3271F, 25.5312F);
        this.mainPath.lineTo(26.5771F, 45.9062F);
        this.mainPath.lineTo(37.2021F, 78.5312F);
        this.mainPath.lineTo(76.9521F, 74.9062F);
        this.mainPath.lineTo(88.2021F, 62.1562F);
        this.mainPath.lineTo(89.2021F, 26.9062F);
        this.mainPath.lineTo(46.3271F, 25.5312F);
        this.mainPath.close();
        this.mainPath.setFillType(Path.FillType.WINDING);
        this.mainPaint.setStyle(Paint.Style.FILL);
        this.mainPaint.setColor(secondaryColor);
        this.paints.add(this.mainPaint);

        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // Thin band about 3.2 units tall (y 28.8691 to 32.0682 at its left end) and about 25 long,
        // filled in color.
        this.secondPath.moveTo(52.2891F, 32.0682F);
        this.secondPath.lineTo(77.5391F, 31.4432F);
        this.secondPath.lineTo(77.46F, 28.2441F);
        this.secondPath.lineTo(52.21F, 28.8691F);
        this.secondPath.lineTo(52.2891F, 32.0682F);
        this.secondPath.close();
        this.secondPath.setFillType(Path.FillType.WINDING);
        this.secondPaint.setStyle(Paint.Style.FILL);
        this.secondPaint.setColor(color);
        this.paints.add(this.secondPaint);

        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // Four contours: an outer boundary and three inner panels. EVEN_ODD leaves each panel
        // unpainted where it sits inside the boundary, so only the frame and the strips between
        // panels are filled, and the secondaryColor base drawn earlier shows through the panels.
        this.thirdPath.moveTo(96.3465F, 21.0792F);
        this.thirdPath.lineTo(49.7138F, 19.7236F);
        this.thirdPath.lineTo(27.1836F, 43.126F);
        this.thirdPath.lineTo(27.3482F, 43.1235F);
        this.thirdPath.lineTo(39.5446F, 76.2925F);
        this.thirdPath.lineTo(82.1555F, 72.6326F);
        this.thirdPath.lineTo(94.0649F, 58.9836F);
        this.thirdPath.lineTo(96.3465F, 21.0792F);
        this.thirdPath.close();
        this.thirdPath.moveTo(92.7785F, 26.3052F);
        this.thirdPath.lineTo(82.4754F, 41.3955F);
        this.thirdPath.verticalLineTo(67.3988F);
        this.thirdPath.lineTo(90.9346F, 57.704F);
        this.thirdPath.lineTo(92.7785F, 26.3052F);
        this.thirdPath.close();
        this.thirdPath.moveTo(30.739F, 43.0726F);
        this.thirdPath.lineTo(79.2754F, 42.3446F);
        this.thirdPath.verticalLineTo(69.6682F);
        this.thirdPath.lineTo(41.7049F, 72.8951F);
        this.thirdPath.lineTo(30.739F, 43.0726F);
        this.thirdPath.close();
        this.thirdPath.moveTo(34.8169F, 39.8111F);
        this.thirdPath.lineTo(51.0367F, 22.9634F);
        this.thirdPath.lineTo(90.404F, 24.1078F);
        this.thirdPath.lineTo(80.1467F, 39.1312F);
        this.thirdPath.lineTo(34.8169F, 39.8111F);
        this.thirdPath.close();
        this.thirdPath.setFillType(Path.FillType.EVEN_ODD);
        this.thirdPaint.setStyle(Paint.Style.FILL);
        this.thirdPaint.setColor(color);
        this.paints.add(this.thirdPaint);

        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        // Four-sided shape whose lower edge (55.1875,28.875 to 75.5938,28.2812) runs along the top
        // of the second path's band; drawn after it, it covers the band where they meet.
        this.fourthPath.moveTo(65.625F, 1.46875F);
        this.fourthPath.lineTo(55.1875F, 28.875F);
        this.fourthPath.lineTo(75.5938F, 28.2812F);
        this.fourthPath.lineTo(83.5F, 6.21875F);
        this.fourthPath.lineTo(65.625F, 1.46875F);
        this.fourthPath.close();
        this.fourthPath.setFillType(Path.FillType.WINDING);
        this.fourthPaint.setStyle(Paint.Style.FILL);
        this.fourthPaint.setColor(tertiaryColor);
        this.paints.add(this.fourthPaint);

        this.fifthPaint = new Paint();
        this.fifthPath = new PathBuilder();
        // Closed outline built from four cubic curves, ending back at its start point.
        this.fifthPath.moveTo(21.4376F, 18.7185F);
        this.fifthPath.cubicTo(22.5879F, 23.7185F, 28.7501F, 25.3435F, 31.6876F, 25.531F);
        this.fifthPath.cubicTo(30.3754F, 23.2808F, 30.8129F, 20.2184F, 31.6876F, 16.7805F);
        this.fifthPath.cubicTo(32.8614F, 12.1672F, 28.1256F, 12.5311F, 26.7503F, 16.3436F);
        this.fifthPath.cubicTo(25.8753F, 14.4686F, 20.2873F, 13.7187F, 21.4376F, 18.7185F);
        this.fifthPath.close();
        this.fifthPath.setFillType(Path.FillType.WINDING);
        this.fifthPaint.setStyle(Paint.Style.FILL);
        this.fifthPaint.setColor(tertiaryColor);
        this.paints.add(this.fifthPaint);

        this.sixthPaint = new Paint();
        this.sixthPath = new PathBuilder();
        // The sixth to ninth shapes are small four-sided bars, each about 3.2 units across (here x
        // 14.2891 to 17.4604), all tinted tertiaryColor.
        this.sixthPath.moveTo(14.2891F, 30.9325F);
        this.sixthPath.lineTo(15.0391F, 36.495F);
        this.sixthPath.lineTo(18.2104F, 36.0674F);
        this.sixthPath.lineTo(17.4604F, 30.5049F);
        this.sixthPath.lineTo(14.2891F, 30.9325F);
        this.sixthPath.close();
        this.sixthPath.setFillType(Path.FillType.WINDING);
        this.sixthPaint.setStyle(Paint.Style.FILL);
        this.sixthPaint.setColor(tertiaryColor);
        this.paints.add(this.sixthPaint);

        this.seventhPaint = new Paint();
        this.seventhPath = new PathBuilder();
        this.seventhPath.moveTo(19.792F, 40.1228F);
        this.seventhPath.lineTo(24.542F, 39.6228F);
        this.seventhPath.lineTo(24.207F, 36.4404F);
        this.seventhPath.lineTo(19.457F, 36.9404F);
        this.seventhPath.lineTo(19.792F, 40.1228F);
        this.seventhPath.close();
        this.seventhPath.setFillType(Path.FillType.WINDING);
        this.seventhPaint.setStyle(Paint.Style.FILL);
        this.seventhPaint.setColor(tertiaryColor);
        this.paints.add(this.seventhPaint);

        this.eighthPaint = new Paint();
        this.eighthPath = new PathBuilder();
        this.eighthPath.moveTo(9.28027F, 37.8145F);
        this.eighthPath.lineTo(14.3428F, 37.3145F);
        this.eighthPath.lineTo(14.6573F, 40.499F);
        this.eighthPath.lineTo(9.59479F, 40.999F);
        this.eighthPath.lineTo(9.28027F, 37.8145F);
        this.eighthPath.close();
        this.eighthPath.setFillType(Path.FillType.WINDING);
        this.eighthPaint.setStyle(Paint.Style.FILL);
        this.eighthPaint.setColor(tertiaryColor);
        this.paints.add(this.eighthPaint);

        this.ninthPaint = new Paint();
        this.ninthPath = new PathBuilder();
        this.ninthPath.moveTo(15.5918F, 40.5226F);
        this.ninthPath.lineTo(16.1543F, 48.2101F);
        this.ninthPath.lineTo(19.3458F, 47.9766F);
        this.ninthPath.lineTo(18.7833F, 40.2891F);
        this.ninthPath.lineTo(15.5918F, 40.5226F);
        this.ninthPath.close();
        this.ninthPath.setFillType(Path.FillType.WINDING);
        this.ninthPaint.setStyle(Paint.Style.FILL);
        this.ninthPaint.setColor(tertiaryColor);
        this.paints.add(this.ninthPaint);

        this.tenthPaint = new Paint();
        this.tenthPath = new PathBuilder();
        // Single bent band in quaternaryColor, drawn last so it sits above every other shape. Each
        // arm is about 3.2 units wide: 75.9998,11.3625 to 78.2503,13.6375 measures sqrt(2.25² +
        // 2.28²) ≈ 3.2.
        this.tenthPath.moveTo(78.2503F, 13.6375F);
        this.tenthPath.lineTo(68.2413F, 23.5385F);
        this.tenthPath.lineTo(62.5828F, 15.7871F);
        this.tenthPath.lineTo(65.1674F, 13.9004F);
        this.tenthPath.lineTo(68.6339F, 18.649F);
        this.tenthPath.lineTo(75.9998F, 11.3625F);
        this.tenthPath.lineTo(78.2503F, 13.6375F);
        this.tenthPath.close();
        this.tenthPath.setFillType(Path.FillType.EVEN_ODD);
        this.tenthPaint.setStyle(Paint.Style.FILL);
        this.tenthPaint.setColor(quaternaryColor);
        this.paints.add(this.tenthPaint);

    }

    /**
     * roundToInt rounds ties up and throws on NaN, so a converted 159.5 would report 160.
     */
    @Override public final int getIntrinsicHeight() {
        return MathKt.roundToInt(DpConverter2.dpToPx(80));
    }

    /**
     * Rounded independently of the height, so the 3:2 ratio of 120 by 80 can drift by a pixel.
     */
    @Override public final int getIntrinsicWidth() {
        return MathKt.roundToInt(DpConverter2.dpToPx(120));
    }

    /**
     * scaleToViewport must run first, because canvas transforms apply only to draws made after
     * them. The ten drawPath calls then follow field order, which sets the layering: the base
     * first and the quaternaryColor band on top.
     */
    @Override public final void drawContent(final Canvas canvas) {
        scaleToViewport(120F, 80F, canvas);

        canvas.drawPath(this.mainPath.path, this.mainPaint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
        canvas.drawPath(this.sixthPath.path, this.sixthPaint);
        canvas.drawPath(this.seventhPath.path, this.seventhPaint);
        canvas.drawPath(this.eighthPath.path, this.eighthPaint);
        canvas.drawPath(this.ninthPath.path, this.ninthPaint);
        canvas.drawPath(this.tenthPath.path, this.tenthPaint);
    }
}
