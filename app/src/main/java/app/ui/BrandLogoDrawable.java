/*
 * Draws a fixed vector logo onto a Canvas from seven filled paths laid out in a 130 by 96 unit
 * coordinate space. The constructor builds every path once from absolute coordinates and pairs
 * each with its own fill Paint: the first four use the color argument and the last three use
 * secondaryColor. drawContent maps the canvas to that space and then paints the paths in
 * constructor order, so later paths cover earlier ones where they overlap. The intrinsic size
 * reports the same 130 by 96 proportions in dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class BrandLogoDrawable extends BasePathDrawable {

    /**
     * mainPaint and mainPath are created by field initializers, which run before the constructor
     * body, so they already exist when the constructor starts adding segments. The other six pairs
     * are final and are assigned exactly once inside the constructor.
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

    /**
     * Each of the seven blocks follows the same order: create the Paint and PathBuilder, add
     * segments, close, set the fill type, set FILL style and color, then append the paint to the
     * inherited paints list. After construction, paints holds seven entries in draw order, main
     * through seventh. Colors are set only here, so changing them later has to go through the
     * public paint fields.
     */
    public BrandLogoDrawable(int color, int secondaryColor) {
        // The main outline is a single contour. It runs along the inner edge from (104.3, 13.3) to
        // (70.6, 72.0), then back along the outer edge from (11.6, 75.1) to (108.0, 9.8). The
        // result is a thin frame about 3.5 units wide whose lower right corner, roughly x 71 to
        // 107 and y 43 to 75, is left open where the round seventh path sits.
        this.mainPath.moveTo(106.822F, 43.9736F);
        this.mainPath.cubicTo(105.725F, 43.5654F, 104.558F, 43.2149F, 103.317F, 42.9316F);
        this.mainPath.lineTo(104.295F, 13.3486F);
        this.mainPath.horizontalLineTo(12.7354F);
        this.mainPath.lineTo(14.959F, 71.5869F);
        this.mainPath.lineTo(70.6357F, 72.0381F);
        this.mainPath.cubicTo(70.8707F, 73.2495F, 71.1916F, 74.4353F, 71.5957F, 75.585F);
        this.mainPath.lineTo(11.5527F, 75.0986F);
        this.mainPath.lineTo(9.05957F, 9.80957F);
        this.mainPath.horizontalLineTo(107.951F);
        this.mainPath.lineTo(106.822F, 43.9736F);
        this.mainPath.close();
        // For one contour that does not cross itself, WINDING and EVEN_ODD fill the same area.
        this.mainPath.setFillType(Path.FillType.WINDING);
        this.mainPaint.setStyle(Paint.Style.FILL);
        this.mainPaint.setColor(color);
        this.paints.add(mainPaint);
        this.secondPaint = new Paint();
        this.secondPath = new PathBuilder();
        // The second, third and fourth paths are three similar star marks side by side, at x about
        // 22 to 38, 40 to 56 and 62 to 80, all within y 27 to 43. Each is one closed polygon built
        // from a vertical bar 3.54 units wide, here 28.73 to 32.27, with angled arms.
        this.secondPath.moveTo(28.7334F, 31.0635F);
        this.secondPath.verticalLineTo(28.6787F);
        this.secondPath.horizontalLineTo(32.2715F);
        this.secondPath.verticalLineTo(30.5723F);
        this.secondPath.lineTo(34.6855F, 28.9736F);
        this.secondPath.lineTo(36.6387F, 31.9219F);
        this.secondPath.lineTo(33.0801F, 34.2783F);
        this.secondPath.lineTo(38.335F, 38.165F);
        this.secondPath.lineTo(36.2324F, 41.0088F);
        this.secondPath.lineTo(32.2715F, 38.0791F);
        this.secondPath.verticalLineTo(43.125F);
        this.secondPath.horizontalLineTo(28.7334F);
        this.secondPath.verticalLineTo(37.1582F);
        this.secondPath.lineTo(24.8457F, 39.7344F);
        this.secondPath.lineTo(22.8926F, 36.7861F);
        this.secondPath.lineTo(26.917F, 34.1191F);
        this.secondPath.lineTo(22.0811F, 30.543F);
        this.secondPath.lineTo(24.1836F, 27.6992F);
        this.secondPath.lineTo(28.7334F, 31.0635F);
        this.secondPath.close();
        this.secondPath.setFillType(Path.FillType.WINDING);
        this.secondPaint.setStyle(Paint.Style.FILL);
        this.secondPaint.setColor(color);
        this.paints.add(secondPaint);
        this.thirdPaint = new Paint();
        this.thirdPath = new PathBuilder();
        // This mark starts partway up its bar at (71.92, 30.40) rather than at a corner, so its
        // final verticalLineTo returns to that start point before close.
        this.thirdPath.moveTo(71.9238F, 30.4023F);
        this.thirdPath.lineTo(73.7852F, 28.5918F);
        this.thirdPath.lineTo(76.2539F, 31.125F);
        this.thirdPath.lineTo(72.6631F, 34.6201F);
        this.thirdPath.lineTo(79.9932F, 39.5977F);
        this.thirdPath.lineTo(78.0059F, 42.5244F);
        this.thirdPath.lineTo(71.9238F, 38.3955F);
        this.thirdPath.verticalLineTo(42.3877F);
        this.thirdPath.horizontalLineTo(68.3867F);
        this.thirdPath.verticalLineTo(38.7852F);
        this.thirdPath.lineTo(65.0508F, 42.0332F);
        this.thirdPath.lineTo(62.582F, 39.499F);
        this.thirdPath.lineTo(67.0869F, 35.1113F);
        this.thirdPath.lineTo(61.9385F, 31.6162F);
        this.thirdPath.lineTo(63.9258F, 28.6895F);
        this.thirdPath.lineTo(68.3867F, 31.7168F);
        this.thirdPath.verticalLineTo(28.5312F);
        this.thirdPath.horizontalLineTo(71.9238F);
        this.thirdPath.verticalLineTo(30.4023F);
        this.thirdPath.close();
        this.thirdPath.setFillType(Path.FillType.WINDING);
        this.thirdPaint.setStyle(Paint.Style.FILL);
        this.thirdPaint.setColor(color);
        this.paints.add(thirdPaint);
        this.fourthPaint = new Paint();
        this.fourthPath = new PathBuilder();
        this.fourthPath.moveTo(46.7178F, 30.6133F);
        this.fourthPath.verticalLineTo(27.5F);
        this.fourthPath.horizontalLineTo(50.2549F);
        this.fourthPath.verticalLineTo(29.9775F);
        this.fourthPath.lineTo(52.1631F, 28.252F);
        this.fourthPath.lineTo(54.5381F, 30.875F);
        this.fourthPath.lineTo(50.832F, 34.2266F);
        this.fourthPath.lineTo(56.4336F, 39.1426F);
        this.fourthPath.lineTo(54.1006F, 41.8008F);
        this.fourthPath.lineTo(50.2549F, 38.4248F);
        this.fourthPath.verticalLineTo(42.0928F);
        this.fourthPath.horizontalLineTo(46.7178F);
        this.fourthPath.verticalLineTo(37.9502F);
        this.fourthPath.lineTo(42.1562F, 42.0781F);
        this.fourthPath.lineTo(39.7812F, 39.4541F);
        this.fourthPath.lineTo(45.5146F, 34.2646F);
        this.fourthPath.lineTo(40.834F, 30.1553F);
        this.fourthPath.lineTo(43.167F, 27.4971F);
        this.fourthPath.lineTo(46.7178F, 30.6133F);
        this.fourthPath.close();
        this.fourthPath.setFillType(Path.FillType.WINDING);
        this.fourthPaint.setStyle(Paint.Style.FILL);
        this.fourthPaint.setColor(color);
        this.paints.add(fourthPaint);
        this.fifthPaint = new Paint();
        this.fifthPath = new PathBuilder();
        // The fifth path is one curved contour spanning about x 82 to 98 and y 61 to 74.
        this.fifthPath.moveTo(90.3939F, 64.2868F);
        this.fifthPath.cubicTo(86.5309F, 67.5303F, 93.0493F, 70.5558F, 95.7509F, 71.0923F);
        this.fifthPath.lineTo(97.8821F, 73.7993F);
        this.fifthPath.cubicTo(89.5594F, 73.9361F, 84.1721F, 70.1267F, 81.9587F, 67.7125F);
        this.fifthPath.cubicTo(83.0556F, 65.7137F, 85.0707F, 63.1202F, 87.9686F, 61.2049F);
        this.fifthPath.lineTo(90.3939F, 64.2868F);
        this.fifthPath.close();
        this.fifthPath.setFillType(Path.FillType.WINDING);
        this.fifthPaint.setStyle(Paint.Style.FILL);
        this.fifthPaint.setColor(secondaryColor);
        this.paints.add(fifthPaint);
        this.sixthPaint = new Paint();
        this.sixthPath = new PathBuilder();
        this.sixthPath.moveTo(91.4043F, 59.4722F);
        this.sixthPath.cubicTo(99.0561F, 56.7142F, 108.029F, 60.4247F, 113.041F, 66.4663F);
        this.sixthPath.cubicTo(110.534F, 69.9062F, 106.325F, 72.2603F, 102.25F, 73.2495F);
        this.sixthPath.lineTo(91.4043F, 59.4722F);
        this.sixthPath.close();
        // This second contour lies inside the first one (x 97 to 109 versus 91 to 113). With
        // EVEN_ODD it becomes a hole whichever direction each contour runs. Under WINDING, whether
        // it is filled or left open would depend on those directions.
        this.sixthPath.moveTo(103.203F, 69.7778F);
        this.sixthPath.cubicTo(108.844F, 65.807F, 101.311F, 62.2529F, 97.1882F, 62.1358F);
        this.sixthPath.lineTo(103.203F, 69.7778F);
        this.sixthPath.close();
        this.sixthPath.setFillType(Path.FillType.EVEN_ODD);
        this.sixthPaint.setStyle(Paint.Style.FILL);
        this.sixthPaint.setColor(secondaryColor);
        this.paints.add(sixthPaint);
        this.seventhPaint = new Paint();
        this.seventhPath = new PathBuilder();
        // The outer contour closes with three cubics from (96.0, 42.1) around through (96.0,
        // 91.2), spanning about x 70 to 122. The inner contour that starts below covers roughly x
        // 77 to 118 and y 52 to 82. Under EVEN_ODD that inner area is left unfilled.
        this.seventhPath.moveTo(96.0364F, 42.0954F);
        this.seventhPath.cubicTo(130.145F, 42.6285F, 130.603F, 90.5908F, 96.0364F, 91.2431F);
        this.seventhPath.cubicTo(78.1955F, 91.5798F, 68.9376F, 78.2826F, 70.284F, 64.3128F);
        this.seventhPath.cubicTo(71.6866F, 56.7949F, 78.8013F, 41.8261F, 96.0364F, 42.0954F);
        this.seventhPath.close();
        this.seventhPath.moveTo(82.1896F, 53.8619F);
        this.seventhPath.lineTo(85.4428F, 57.9951F);
        this.seventhPath.cubicTo(81.7296F, 60.5476F, 79.0176F, 64.1117F, 77.2484F, 68.2115F);
        this.seventhPath.cubicTo(82.3891F, 75.6057F, 92.1785F, 78.8596F, 100.907F, 77.6408F);
        this.seventhPath.lineTo(104.231F, 81.8646F);
        this.seventhPath.lineTo(107.426F, 79.8253F);
        this.seventhPath.lineTo(104.968F, 76.7025F);
        this.seventhPath.cubicTo(110.314F, 74.9638F, 115.431F, 71.3501F, 117.813F, 66.1362F);
        this.seventhPath.cubicTo(111.668F, 57.0989F, 99.2431F, 51.5311F, 88.7766F, 56.1333F);
        this.seventhPath.lineTo(85.3844F, 51.8227F);
        this.seventhPath.lineTo(82.1896F, 53.8619F);
        this.seventhPath.close();
        // The fifth and sixth paths fall within the inner contour's box. Because they are drawn
        // before this path, any part of them under its filled area would be painted over.
        this.seventhPath.setFillType(Path.FillType.EVEN_ODD);
        this.seventhPaint.setStyle(Paint.Style.FILL);
        this.seventhPaint.setColor(secondaryColor);
        this.paints.add(seventhPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Fit the 130x96 viewport to the drawable bounds before drawing.
        scaleCanvas(130.0F, 96.0F, canvas);
        // Draw order is fixed: the four color shapes first, then the three secondaryColor shapes.
        // Where shapes overlap, the later draw wins, so reordering these calls changes what shows
        // on top.
        canvas.drawPath(mainPath.path, mainPaint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
        canvas.drawPath(fourthPath.path, fourthPaint);
        canvas.drawPath(fifthPath.path, fifthPaint);
        canvas.drawPath(sixthPath.path, sixthPaint);
        canvas.drawPath(seventhPath.path, seventhPaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // 96 matches the viewport height passed to scaleCanvas, so at intrinsic size the 130:96
        // ratio holds and scaling stays uniform. roundToInt rounds to the nearest integer with
        // ties going up, so 144.5 becomes 145. It throws IllegalArgumentException if given NaN.
        return MathKt.roundToInt(DpConverter2.dpToPx(96));
    }

    @Override
    public final int getIntrinsicWidth() {
        // The width is 130 dp, paired with the 96 dp height so the intrinsic bounds keep the
        // viewport's proportions.
        return MathKt.roundToInt(DpConverter2.dpToPx(130));
    }
}
