/*
 * Builds a fixed picture from seven filled outlines, each a PathBuilder paired with its own Paint,
 * with all coordinates in a 130 by 96 viewport. The constructor traces every outline once and sets
 * its fill rule, style and colour. It also registers each Paint in the inherited paints list, in
 * the same order the paths are later drawn. The two constructor colours split the shapes:
 * bodyPath, leafPath and veinPath take leafColor, while petalPath, tipPath, stemPath and dropPath
 * take accentColor. drawContent passes the viewport size to scaleCanvas, then paints the paths
 * back to front, so later shapes cover earlier ones where they overlap.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

/**
 * Vector illustration built from fixed path data in a 130x96 viewport.
 */
public final class LeafIconDrawable extends BasePathDrawable {
    /**
     * Fields are public and final, so the Paint and PathBuilder objects cannot be replaced, but
     * their contents stay mutable; a colour changed on one of these paints after construction
     * shows on the next draw.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();
    public final Paint leafPaint;
    public final PathBuilder leafPath;
    public final Paint veinPaint;
    public final PathBuilder veinPath;
    public final Paint petalPaint;
    public final PathBuilder petalPath;
    public final Paint tipPaint;
    public final PathBuilder tipPath;
    public final Paint stemPaint;
    public final PathBuilder stemPath;
    public final Paint dropPaint;
    public final PathBuilder dropPath;

    /**
     * Both arguments are packed colour ints handed straight to Paint.setColor without checks, so
     * their top byte is the alpha; a value such as 0x00FF0000 gives fully transparent shapes.
     */
    public LeafIconDrawable(int leafColor, int accentColor) {
        leafPaint = new Paint();
        leafPath = new PathBuilder();
        veinPaint = new Paint();
        veinPath = new PathBuilder();
        petalPaint = new Paint();
        petalPath = new PathBuilder();
        tipPaint = new Paint();
        tipPath = new PathBuilder();
        stemPaint = new Paint();
        stemPath = new PathBuilder();
        dropPaint = new Paint();
        dropPath = new PathBuilder();
        // Coordinates are viewport units, not pixels, and share their scale with the 130 by 96
        // size passed to scaleCanvas in drawContent.
        bodyPath.moveTo(103.069F, 39.9218F);
        bodyPath.cubicTo(102.783F, 39.6732F, 100.806F, 37.9517F, 100.806F, 37.9517F);
        bodyPath.cubicTo(103.956F, 34.3381F, 107.098F, 30.7169F, 110.329F, 27.1758F);
        bodyPath.lineTo(112.546F, 29.1979F);
        bodyPath.cubicTo(109.33F, 32.7215F, 106.203F, 36.3261F, 103.069F, 39.9218F);
        bodyPath.close();
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(leafColor);
        // Each Paint is added right after it is configured, so the inherited paints list ends with
        // seven entries in drawing order.
        this.paints.add(bodyPaint);
        leafPath.moveTo(22.9899F, 51.2456F);
        leafPath.cubicTo(24.3829F, 63.0251F, 29.711F, 75.4667F, 34.8187F, 85.9847F);
        leafPath.cubicTo(35.7256F, 87.8522F, 36.8169F, 90.7826F, 38.6645F, 91.9989F);
        leafPath.cubicTo(53.4409F, 91.9646F, 68.6291F, 90.5406F, 83.1221F, 87.5162F);
        leafPath.cubicTo(85.8254F, 86.9521F, 88.7074F, 86.6306F, 90.3135F, 84.1629F);
        leafPath.cubicTo(94.7822F, 77.297F, 98.3421F, 69.5978F, 101.363F, 62.0111F);
        leafPath.cubicTo(101.921F, 60.6083F, 102.516F, 59.1701F, 102.823F, 57.6843F);
        leafPath.cubicTo(100.847F, 57.1523F, 98.6489F, 57.2574F, 96.6282F, 57.2768F);
        leafPath.cubicTo(83.031F, 57.4076F, 69.0803F, 58.8952F, 55.7846F, 61.8649F);
        leafPath.cubicTo(52.2702F, 62.6499F, 51.1152F, 64.3192F, 49.6155F, 67.4281F);
        leafPath.cubicTo(46.0122F, 74.8983F, 43.2769F, 82.8569F, 40.6748F, 90.7181F);
        // Short lineTo jumps of about three units, such as this one from (40.6748, 90.7181) to
        // (37.8256, 89.779), turn the outline back along a roughly parallel edge, so the closed
        // shape is a narrow band rather than a solid area.
        leafPath.lineTo(37.8256F, 89.779F);
        leafPath.cubicTo(40.4687F, 81.793F, 43.2531F, 73.7133F, 46.9135F, 66.1248F);
        leafPath.cubicTo(48.7991F, 62.2156F, 50.6871F, 59.9295F, 55.1306F, 58.9371F);
        leafPath.cubicTo(68.6317F, 55.9215F, 82.7921F, 54.4097F, 96.5994F, 54.277F);
        leafPath.cubicTo(99.2025F, 54.252F, 106.586F, 53.6477F, 105.805F, 58.0595F);
        leafPath.cubicTo(105.497F, 59.8009F, 104.8F, 61.4876F, 104.15F, 63.1208F);
        leafPath.cubicTo(101.056F, 70.8928F, 97.4055F, 78.7661F, 92.8279F, 85.7994F);
        leafPath.cubicTo(90.7163F, 89.0438F, 87.2892F, 89.7112F, 83.735F, 90.4529F);
        leafPath.cubicTo(68.9503F, 93.5382F, 53.4491F, 94.9993F, 38.3751F, 94.9993F);
        leafPath.cubicTo(35.2232F, 94.6205F, 33.2961F, 89.7169F, 32.12F, 87.2952F);
        leafPath.cubicTo(26.865F, 76.4737F, 21.4436F, 63.7153F, 20.0106F, 51.5979F);
        leafPath.cubicTo(19.3549F, 46.0533F, 30.3139F, 43.6419F, 34.044F, 43.1457F);
        leafPath.cubicTo(37.1091F, 42.7379F, 38.5697F, 43.7511F, 40.5746F, 45.8252F);
        leafPath.cubicTo(41.6872F, 46.9762F, 43.1666F, 49.2098F, 44.9975F, 48.9116F);
        leafPath.cubicTo(51.5401F, 47.8457F, 57.9726F, 45.8283F, 64.346F, 44.0547F);
        leafPath.lineTo(65.1533F, 46.944F);
        leafPath.cubicTo(58.6721F, 48.7477F, 52.1332F, 50.7887F, 45.4799F, 51.8725F);
        leafPath.cubicTo(42.3101F, 52.3889F, 40.2411F, 49.8049F, 38.2587F, 47.7473F);
        leafPath.cubicTo(36.9679F, 46.4077F, 36.3182F, 45.8695F, 34.4396F, 46.1195F);
        leafPath.cubicTo(32.715F, 46.3489F, 22.6511F, 48.3813F, 22.9899F, 51.2456F);
        leafPath.close();
        // EVEN_ODD leaves any region covered an even number of times unfilled, so where the band's
        // outgoing and returning edges overlap, the overlap is left empty instead of being filled.
        leafPath.setFillType(Path.FillType.EVEN_ODD);
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(leafColor);
        this.paints.add(leafPaint);
        // veinPath is a thin quadrilateral about three units thick; it ends with an explicit
        // lineTo back to its start, so close() adds no visible edge.
        veinPath.moveTo(108.117F, 46.0792F);
        veinPath.cubicTo(113.333F, 44.7665F, 118.549F, 43.4485F, 123.783F, 42.2094F);
        veinPath.lineTo(123.092F, 39.29F);
        veinPath.cubicTo(117.844F, 40.5325F, 112.614F, 41.8539F, 107.384F, 43.1701F);
        veinPath.lineTo(108.117F, 46.0792F);
        veinPath.close();
        veinPath.setFillType(Path.FillType.WINDING);
        veinPaint.setStyle(Paint.Style.FILL);
        veinPaint.setColor(leafColor);
        this.paints.add(veinPaint);
        // petalPath is one closed loop of four cubic curves that returns exactly to (47.9607,
        // 25.7731), with no straight edges.
        petalPath.moveTo(47.9607F, 25.7731F);
        petalPath.cubicTo(50.6107F, 31.7231F, 58.4815F, 33.9398F, 62.2107F, 34.8357F);
        petalPath.cubicTo(66.8357F, 28.2732F, 69.4231F, 16.8855F, 66.2731F, 14.3355F);
        petalPath.cubicTo(62.3356F, 11.148F, 56.8359F, 14.3352F, 56.8355F, 20.7108F);
        petalPath.cubicTo(54.0855F, 18.5858F, 44.6482F, 18.3356F, 47.9607F, 25.7731F);
        petalPath.close();
        petalPath.setFillType(Path.FillType.WINDING);
        petalPaint.setStyle(Paint.Style.FILL);
        petalPaint.setColor(accentColor);
        this.paints.add(petalPaint);
        tipPath.moveTo(88.8371F, 5.29642F);
        tipPath.cubicTo(88.3074F, 2.96803F, 86.5229F, 1.08479F, 84.235F, 1.66157F);
        tipPath.cubicTo(79.9282F, 2.74731F, 80.0775F, 5.89444F, 80.4085F, 7.20658F);
        tipPath.cubicTo(80.7049F, 8.38173F, 82.1823F, 10.5525F, 84.6732F, 10.4971F);
        tipPath.cubicTo(87.1641F, 10.4416F, 89.4993F, 8.20689F, 88.8371F, 5.29642F);
        tipPath.close();
        tipPath.setFillType(Path.FillType.WINDING);
        tipPaint.setStyle(Paint.Style.FILL);
        tipPaint.setColor(accentColor);
        this.paints.add(tipPaint);
        // stemPath opens with three straight edges and finishes with three cubics whose last end
        // point is the start point (96.8203, 54.2808), so close() adds only a zero-length segment.
        stemPath.moveTo(96.8203F, 54.2808F);
        stemPath.lineTo(99.5859F, 50.5855F);
        stemPath.lineTo(80.9609F, 38.9605F);
        stemPath.lineTo(70.0391F, 56.2652F);
        stemPath.cubicTo(72.9393F, 55.8935F, 75.8365F, 55.5279F, 78.8203F, 55.2261F);
        stemPath.cubicTo(85.0588F, 54.5952F, 91.3344F, 54.329F, 95.9624F, 54.2845F);
        stemPath.cubicTo(96.2535F, 54.2817F, 96.5396F, 54.2805F, 96.8203F, 54.2808F);
        stemPath.close();
        stemPath.setFillType(Path.FillType.WINDING);
        stemPaint.setStyle(Paint.Style.FILL);
        stemPaint.setColor(accentColor);
        this.paints.add(stemPaint);
        // dropPath has two cubics followed by two straight edges; the second lineTo already
        // returns to the start.
        dropPath.moveTo(72.713F, 58.9355F);
        dropPath.cubicTo(74.8658F, 58.6749F, 77.0617F, 58.4302F, 79.2406F, 58.2099F);
        dropPath.cubicTo(84.743F, 57.6534F, 90.1172F, 57.4058F, 94.4023F, 57.3082F);
        dropPath.lineTo(86.2109F, 67.4605F);
        dropPath.lineTo(72.713F, 58.9355F);
        dropPath.close();
        dropPath.setFillType(Path.FillType.WINDING);
        dropPaint.setStyle(Paint.Style.FILL);
        dropPaint.setColor(accentColor);
        this.paints.add(dropPaint);
    }

    @Override
    public final int getIntrinsicWidth() {
        // The viewport width in dp is converted to pixels; roundToInt rounds ties upward, so 292.5
        // becomes 293, and it throws if the conversion yields NaN.
        return MathKt.roundToInt(DpConverter.dpToPx(130));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Keeping 130 and 96 here equal to the arguments given to scaleCanvas keeps the reported
        // size in the viewport's aspect ratio.
        return MathKt.roundToInt(DpConverter.dpToPx(96));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Scaling must happen before any drawPath, because the paths are in viewport units and
        // would otherwise be drawn with whatever transform the canvas already has.
        scaleCanvas(130.0f, 96.0f, canvas);
        // Draw order sets stacking: bodyPath goes first and dropPath last, so wherever shapes
        // overlap, the one drawn later covers the earlier one.
        canvas.drawPath(this.bodyPath.path, this.bodyPaint);
        canvas.drawPath(this.leafPath.path, this.leafPaint);
        canvas.drawPath(this.veinPath.path, this.veinPaint);
        canvas.drawPath(this.petalPath.path, this.petalPaint);
        canvas.drawPath(this.tipPath.path, this.tipPaint);
        canvas.drawPath(this.stemPath.path, this.stemPaint);
        canvas.drawPath(this.dropPath.path, this.dropPaint);
    }
}
