/*
 * Builds a fixed vector icon from seven filled paths laid out on a 62 by 62 unit grid and draws
 * them onto a canvas. The constructor traces each outline once through a PathBuilder, pairs it
 * with a fill Paint and registers that paint in the inherited paints list. The first shape is
 * filled with bodyColor and the other six with argb32. drawContent calls drawInSize with the 62 by
 * 62 grid size and then paints the shapes in construction order, so later shapes cover earlier
 * ones where they overlap.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class PathIconDrawable2 extends BasePathDrawable {

    /**
     * Each shape is a Paint and PathBuilder pair; both are final and filled completely in the
     * constructor, so drawContent only replays them.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();
    public final Paint leftPaint;
    public final PathBuilder leftPath;
    public final Paint rightPaint;
    public final PathBuilder rightPath;
    public final Paint starPaint;
    public final PathBuilder starPath;
    public final Paint streakPaint;
    public final PathBuilder streakPath;
    public final Paint streakPaint2;
    public final PathBuilder streakPath2;
    public final Paint streakPaint3;
    public final PathBuilder streakPath3;

    /**
     * argb32 colours every shape except the body, which takes bodyColor. All coordinates stay
     * within 1.0 to 61.58, inside the 62 unit square that getIntrinsicWidth, getIntrinsicHeight
     * and drawInSize all use.
     */
    public PathIconDrawable2(int argb32, int bodyColor) {


        bodyPath.moveTo(24.9064F, 38.8964F);
        bodyPath.lineTo(21.5265F, 24.4111F);
        bodyPath.cubicTo(21.227F, 23.1276F, 21.9411F, 21.8223F, 23.1905F, 21.4026F);
        bodyPath.cubicTo(29.6545F, 19.2317F, 36.1904F, 17.4863F, 42.8708F, 16.1043F);
        bodyPath.cubicTo(44.0536F, 15.8596F, 45.2415F, 16.4825F, 45.728F, 17.588F);
        bodyPath.lineTo(50.9717F, 29.5056F);
        bodyPath.cubicTo(51.5416F, 30.8009F, 50.9641F, 32.3154F, 49.6677F, 32.8829F);
        bodyPath.cubicTo(42.6299F, 35.9638F, 35.4806F, 38.5839F, 28.1189F, 40.7769F);
        bodyPath.cubicTo(26.7068F, 41.1975F, 25.2412F, 40.3312F, 24.9064F, 38.8964F);
        bodyPath.close();
        // The body outline is one closed loop with no inner loop, so WINDING fills it solidly.
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        paints.add(bodyPaint);

        leftPaint = new Paint();
        leftPath = new PathBuilder();
        // Outer loop of a ring: two cubics from (23,53) down to (23,61) and back, bulging to about
        // x 26.87 and 19.13, since 23 plus 0.75 times 5.1588 gives 26.87.
        leftPath.moveTo(23.0F, 53.0F);
        leftPath.cubicTo(28.1588F, 53.0F, 28.1588F, 61.0F, 23.0F, 61.0F);
        leftPath.cubicTo(17.8412F, 61.0F, 17.8412F, 53.0F, 23.0F, 53.0F);
        leftPath.close();
        // This smaller loop spans y 55.5 to 58.5 inside the outer one; with EVEN_ODD it is left
        // unfilled, which leaves a ring about 2.5 units thick.
        leftPath.moveTo(23.0F, 55.5F);
        leftPath.cubicTo(21.0655F, 55.5F, 21.0655F, 58.5F, 23.0F, 58.5F);
        leftPath.cubicTo(24.9345F, 58.5F, 24.9345F, 55.5F, 23.0F, 55.5F);
        leftPath.close();
        leftPath.setFillType(Path.FillType.EVEN_ODD);
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setColor(argb32);
        paints.add(leftPaint);

        rightPaint = new Paint();
        rightPath = new PathBuilder();
        // Same ring as leftPath moved 21 units to the right (44 minus 23), with identical radii
        // and the same even-odd hole.
        rightPath.moveTo(44.0F, 53.0F);
        rightPath.cubicTo(49.1588F, 53.0F, 49.1588F, 61.0F, 44.0F, 61.0F);
        rightPath.cubicTo(38.8412F, 61.0F, 38.8412F, 53.0F, 44.0F, 53.0F);
        rightPath.close();
        rightPath.moveTo(44.0F, 55.5F);
        rightPath.cubicTo(42.0655F, 55.5F, 42.0655F, 58.5F, 44.0F, 58.5F);
        rightPath.cubicTo(45.9345F, 58.5F, 45.9345F, 55.5F, 44.0F, 55.5F);
        rightPath.close();
        rightPath.setFillType(Path.FillType.EVEN_ODD);
        rightPaint.setStyle(Paint.Style.FILL);
        rightPaint.setColor(argb32);
        paints.add(rightPaint);

        starPaint = new Paint();
        starPath = new PathBuilder();
        starPath.moveTo(36.917F, 12.0F);
        starPath.cubicTo(38.4176F, 12.0001F, 39.4061F, 13.1346F, 39.0967F, 14.5859F);
        starPath.cubicTo(38.7406F, 16.2551F, 38.0F, 17.5F, 36.5F, 18.5F);
        starPath.lineTo(37.9365F, 23.6865F);
        starPath.lineTo(48.1445F, 20.5117F);
        starPath.lineTo(48.8877F, 22.8984F);
        starPath.lineTo(38.6807F, 26.0732F);
        starPath.lineTo(41.0488F, 33.666F);
        starPath.lineTo(52.8896F, 33.1689F);
        starPath.lineTo(45.3555F, 51.7158F);
        starPath.lineTo(19.6113F, 52.7881F);
        starPath.lineTo(12.082F, 30.1982F);
        starPath.lineTo(4.42676F, 29.748F);
        starPath.lineTo(4.57324F, 27.252F);
        starPath.lineTo(13.918F, 27.8018F);
        starPath.lineTo(16.2217F, 34.7109F);
        starPath.lineTo(38.4639F, 33.7754F);
        starPath.lineTo(36.2939F, 26.8164F);
        starPath.lineTo(21.8525F, 31.3096F);
        starPath.lineTo(21.1104F, 28.9219F);
        starPath.lineTo(35.5488F, 24.4297F);
        starPath.lineTo(33.8555F, 19.0F);
        starPath.cubicTo(31.9922F, 18.7473F, 30.1775F, 18.321F, 29.2861F, 16.7852F);
        starPath.cubicTo(28.3316F, 15.1396F, 30.0227F, 13.4345F, 31.7334F, 13.5244F);
        starPath.cubicTo(32.4949F, 13.5646F, 33.2149F, 13.8761F, 33.8555F, 14.2744F);
        starPath.cubicTo(34.4262F, 13.0387F, 35.475F, 12.0002F, 36.917F, 12.0F);
        starPath.close();
        // A closed quadrilateral inside the large outline; under EVEN_ODD it is cut out as a hole.
        starPath.moveTo(17.0439F, 37.1787F);
        starPath.lineTo(21.3877F, 50.2109F);
        starPath.lineTo(43.6436F, 49.2842F);
        starPath.lineTo(49.1094F, 35.8301F);
        starPath.lineTo(17.0439F, 37.1787F);
        starPath.close();
        // Two small closed loops follow; lying inside the filled outline, EVEN_ODD makes each a
        // cut-out rather than extra fill.
        starPath.moveTo(31.2861F, 15.7998F);
        starPath.cubicTo(30.9391F, 16.4204F, 33.1321F, 16.7236F, 34.0F, 17.0F);
        starPath.cubicTo(33.5238F, 16.5238F, 31.7334F, 15.0F, 31.2861F, 15.7998F);
        starPath.close();
        starPath.moveTo(36.917F, 14.1992F);
        starPath.cubicTo(36.1432F, 13.8F, 35.5615F, 15.9295F, 35.4121F, 16.8164F);
        starPath.cubicTo(35.5744F, 16.5978F, 37.5F, 14.5F, 36.917F, 14.1992F);
        starPath.close();
        starPath.setFillType(Path.FillType.EVEN_ODD);
        starPaint.setStyle(Paint.Style.FILL);
        starPaint.setColor(argb32);
        paints.add(starPaint);

        streakPaint = new Paint();
        streakPath = new PathBuilder();
        // A thin quad about 8 units long and 2.5 units thick, e.g. x 53.42 to 61.58 across y 17.25
        // to 20.25.
        streakPath.moveTo(61.5781F, 19.748F);
        streakPath.lineTo(53.5781F, 20.248F);
        streakPath.lineTo(53.4219F, 17.752F);
        streakPath.lineTo(61.4219F, 17.252F);
        streakPath.lineTo(61.5781F, 19.748F);
        streakPath.close();
        streakPath.setFillType(Path.FillType.WINDING);
        streakPaint.setStyle(Paint.Style.FILL);
        streakPaint.setColor(argb32);
        paints.add(streakPaint);

        streakPaint2 = new Paint();
        streakPath2 = new PathBuilder();
        // The same kind of bar set at 45 degrees: each side is offset by 1.7676 on both axes,
        // which gives a width of about 2.5 units.
        streakPath2.moveTo(56.3838F, 8.88477F);
        streakPath2.lineTo(51.3838F, 13.8848F);
        streakPath2.lineTo(49.6162F, 12.1172F);
        streakPath2.lineTo(54.6162F, 7.11719F);
        streakPath2.lineTo(56.3838F, 8.88477F);
        streakPath2.close();
        streakPath2.setFillType(Path.FillType.WINDING);
        streakPaint2.setStyle(Paint.Style.FILL);
        streakPaint2.setColor(argb32);
        paints.add(streakPaint2);

        streakPaint3 = new Paint();
        streakPath3 = new PathBuilder();
        // An axis-aligned rectangle from x 42.75 to 45.25 and y 1.0 to 8.5, so 2.5 units wide and
        // 7.5 tall, built from horizontal and vertical segments.
        streakPath3.moveTo(45.25F, 8.5F);
        streakPath3.horizontalTo(42.75F);
        streakPath3.verticalTo(1.0F);
        streakPath3.horizontalTo(45.25F);
        streakPath3.verticalTo(8.5F);
        streakPath3.close();
        streakPath3.setFillType(Path.FillType.WINDING);
        streakPaint3.setStyle(Paint.Style.FILL);
        streakPaint3.setColor(argb32);
        paints.add(streakPaint3);

    }


    @Override
    public final int getIntrinsicWidth() {
        // The width is 62 dp converted by DpConverter2.dpToPx and rounded to the nearest whole
        // pixel; it matches the 62 unit grid the paths use.
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Kept equal to the width, so the icon's intrinsic size is square.
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // This must run before any drawPath call, because it receives the 62 by 62 grid size
        // before the paths, which are in grid units, are painted.
        drawInSize(62F, 62F, canvas);

        // The body is drawn first, so the rings, outline and bars painted after it sit on top of
        // it.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(leftPath.path, leftPaint);
        canvas.drawPath(rightPath.path, rightPaint);
        canvas.drawPath(starPath.path, starPaint);
        canvas.drawPath(streakPath.path, streakPaint);
        canvas.drawPath(streakPath2.path, streakPaint2);
        canvas.drawPath(streakPath3.path, streakPaint3);
    }

}
