/*
 * Draws a fixed vector icon from five filled paths laid out in a 130 by 96 coordinate space. The
 * constructor builds each path once with PathBuilder, sets its fill rule, pairs it with its own
 * Paint and appends that paint to the inherited paints list. The first path takes backgroundColor
 * and the other four take color. drawContent calls drawScaled with the viewport size, then draws
 * the paths in the order they were built, so later shapes paint over earlier ones, and the
 * intrinsic size reports the same 130 by 96 through DpConverter2.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class IconDrawable2 extends BasePathDrawable{
    /**
     * Each paint and path pair is created once in the constructor. The fields are final, but the
     * Paint objects stay mutable, so changing one here changes every later draw.
     */
    public final Paint bodyPaint;
    public final PathBuilder bodyPath;
    public final Paint accentPaint;
    public final PathBuilder accentPath;
    public final Paint highlightPaint;
    public final PathBuilder highlightPath;
    public final Paint outlinePaint;
    public final PathBuilder outlinePath;
    public final Paint detailPaint;
    public final PathBuilder detailPath;

    /**
     * color fills the accent, highlight, outline and detail shapes, while backgroundColor fills
     * only the body shape; both are ARGB ints as Paint.setColor takes them.
     */
    public IconDrawable2(int color, int backgroundColor) {
        bodyPaint = new Paint();
        bodyPath = new PathBuilder();
        // Outer contour of the body, made of five cubic segments whose last one ends back at the
        // starting point.
        bodyPath.moveTo(96.3592F, 13.7821F);
        bodyPath.cubicTo(102.928F, -7.25003F, 125.377F, 3.12698F, 115.041F, 13.5838F);
        bodyPath.cubicTo(137.125F, 10.625F, 132.375F, 31.25F, 115.448F, 24.2672F);
        bodyPath.cubicTo(133.484F, 33.0973F, 115.285F, 46.6026F, 102.928F, 32.3992F);
        bodyPath.cubicTo(90.625F, 41.9999F, 67.9998F, 35.1098F, 87.625F, 23.3959F);
        bodyPath.cubicTo(70.231F, 16.1956F, 87.0058F, 6.3927F, 96.3592F, 13.7821F);
        bodyPath.close();
        // A second closed subpath inside the same path; wherever it overlaps the outer contour,
        // the even-odd rule set below leaves that area unfilled.
        bodyPath.moveTo(109.883F, 24.9451F);
        bodyPath.cubicTo(105.339F, 28.043F, 97.6453F, 26.6877F, 99.8711F, 21.0727F);
        bodyPath.cubicTo(102.614F, 14.1535F, 117.832F, 19.5264F, 109.883F, 24.9451F);
        bodyPath.close();
        bodyPath.setFillType(Path.FillType.EVEN_ODD);
        bodyPaint.setStyle(Paint.Style.FILL);
        // The only shape painted with backgroundColor rather than color.
        bodyPaint.setColor(backgroundColor);
        // Added before the other paints, matching drawContent, where the body is drawn first and
        // sits underneath.
        paints.add(bodyPaint);

        accentPaint = new Paint();
        accentPath = new PathBuilder();
        // A thin four-cornered bar: the last lineTo returns to the starting point, so close() adds
        // no extra edge, and with one non-crossing contour WINDING and EVEN_ODD fill the same
        // area.
        accentPath.moveTo(63.4364F, 12.8332F);
        accentPath.lineTo(71.6835F, 22.897F);
        accentPath.lineTo(74.0039F, 20.9955F);
        accentPath.lineTo(65.7568F, 10.9316F);
        accentPath.lineTo(63.4364F, 12.8332F);
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(color);
        paints.add(accentPaint);

        highlightPaint = new Paint();
        highlightPath = new PathBuilder();
        // Another four-cornered bar built the same way; its long side runs from 53.86,23.41 to
        // 68.28,29.24, about 15.6 units.
        highlightPath.moveTo(53.8557F, 23.4112F);
        highlightPath.lineTo(68.2846F, 29.2446F);
        highlightPath.lineTo(69.409F, 26.4633F);
        highlightPath.lineTo(54.9801F, 20.6299F);
        highlightPath.lineTo(53.8557F, 23.4112F);
        highlightPath.close();
        highlightPath.setFillType(Path.FillType.WINDING);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(color);
        paints.add(highlightPaint);

        outlinePaint = new Paint();
        outlinePath = new PathBuilder();
        // A single closed outline in which short straight lineTo steps join the end of one curve
        // to the start of the next.
        outlinePath.moveTo(57.0002F, 57.7551F);
        outlinePath.cubicTo(62.2373F, 56.3783F, 62.7172F, 49.9302F, 61.6255F, 45.5444F);
        outlinePath.lineTo(58.7143F, 46.2691F);
        outlinePath.cubicTo(61.125F, 57.7551F, 51.8125F, 57.7551F, 50.8661F, 46.7181F);
        outlinePath.lineTo(47.8961F, 47.141F);
        outlinePath.cubicTo(49.6629F, 60.1817F, 40.4385F, 61.875F, 38.6206F, 47.5906F);
        outlinePath.lineTo(35.6215F, 47.6659F);
        outlinePath.cubicTo(35.7533F, 52.9165F, 38.1508F, 59.9022F, 44.1807F, 60.6172F);
        outlinePath.cubicTo(47.6855F, 61.0328F, 49.9882F, 58.1885F, 50.7099F, 55.0572F);
        outlinePath.cubicTo(52.1553F, 57.1138F, 54.439F, 58.4285F, 57.0002F, 57.7551F);
        outlinePath.close();
        outlinePath.setFillType(Path.FillType.WINDING);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(color);
        paints.add(outlinePaint);

        detailPaint = new Paint();
        detailPath = new PathBuilder();
        // The first subpath returns to 96.68,70.0759 through its final cubic, so close() only
        // seals an edge of zero length.
        detailPath.moveTo(96.68F, 70.0759F);
        detailPath.cubicTo(95.0878F, 75.4917F, 93.1452F, 80.3096F, 90.8204F, 83.8123F);
        detailPath.lineTo(93.32F, 85.4713F);
        detailPath.cubicTo(96.1531F, 81.2026F, 98.3621F, 75.353F, 100.076F, 69.0972F);
        detailPath.cubicTo(105.766F, 67.2518F, 111.21F, 64.0586F, 115.286F, 58.1272F);
        detailPath.cubicTo(119.707F, 56.0014F, 127.629F, 51.6253F, 127.5F, 45.7163F);
        detailPath.cubicTo(127.475F, 44.6146F, 126.941F, 43.5045F, 125.708F, 43.0523F);
        detailPath.cubicTo(122.851F, 42.0046F, 119.314F, 42.3664F, 116.336F, 42.3089F);
        detailPath.cubicTo(113.045F, 42.2454F, 109.091F, 42.2319F, 104.832F, 42.2325F);
        detailPath.cubicTo(105.244F, 38.3954F, 105.781F, 32.8387F, 105.476F, 29.5478F);
        detailPath.lineTo(102.489F, 29.8246F);
        detailPath.cubicTo(102.772F, 32.8761F, 102.233F, 38.3399F, 101.814F, 42.2347F);
        detailPath.cubicTo(90.0972F, 42.2487F, 78.2761F, 42.6584F, 66.5996F, 41.5684F);
        detailPath.cubicTo(54.2575F, 30.8777F, 38.5749F, 32.5015F, 30.9077F, 35.018F);
        detailPath.cubicTo(30.0688F, 33.7562F, 28.5003F, 33.5895F, 27.1568F, 34.0982F);
        detailPath.cubicTo(20.0007F, 36.8077F, 11.3094F, 48.4491F, 12.8068F, 55.9689F);
        detailPath.cubicTo(9.43182F, 65.7024F, 6.04408F, 75.4302F, 2.58691F, 85.135F);
        detailPath.lineTo(5.41295F, 86.1417F);
        detailPath.cubicTo(7.816F, 79.396F, 12.0757F, 67.3577F, 14.2635F, 60.9318F);
        detailPath.cubicTo(17.6741F, 70.4004F, 22.5265F, 79.4496F, 28.1332F, 87.7867F);
        detailPath.lineTo(25.2481F, 94.4603F);
        detailPath.lineTo(28.0018F, 95.6508F);
        detailPath.lineTo(30.1636F, 90.6502F);
        detailPath.cubicTo(31.9324F, 92.9935F, 34.6049F, 96.7848F, 37.9845F, 95.0113F);
        detailPath.cubicTo(41.2624F, 93.2912F, 41.1334F, 88.0918F, 40.8771F, 84.9262F);
        detailPath.cubicTo(47.0719F, 79.2036F, 58.5768F, 72.8967F, 77.231F, 72.471F);
        detailPath.cubicTo(85.1174F, 72.291F, 91.5231F, 71.3894F, 96.68F, 70.0759F);
        detailPath.close();
        // Further subpaths follow. Under the EVEN_ODD rule set after the last one, a region
        // enclosed by an odd number of contours is filled and one enclosed by an even number is
        // left empty, so subpaths lying inside the first outline become cutouts.
        detailPath.moveTo(118.316F, 52.9595F);
        detailPath.lineTo(115.778F, 45.2992F);
        detailPath.cubicTo(118.678F, 45.3497F, 121.656F, 45.1434F, 124.5F, 45.8194F);
        detailPath.cubicTo(124.448F, 48.7574F, 120.373F, 51.5704F, 118.316F, 52.9595F);
        detailPath.close();
        detailPath.moveTo(112.605F, 45.2587F);
        detailPath.lineTo(115.684F, 54.5542F);
        detailPath.cubicTo(108.584F, 58.4213F, 96.8544F, 61.6867F, 79.2123F, 60.6599F);
        detailPath.lineTo(79.038F, 63.6548F);
        detailPath.cubicTo(86.4764F, 64.0877F, 92.9398F, 63.7788F, 98.5068F, 62.9731F);
        detailPath.cubicTo(98.2231F, 64.2335F, 97.9226F, 65.4841F, 97.6048F, 66.7168F);
        detailPath.cubicTo(92.4672F, 68.2001F, 85.7719F, 69.2753F, 77.1626F, 69.4718F);
        detailPath.cubicTo(59.2484F, 69.8806F, 47.4764F, 75.5206F, 40.4385F, 81.3289F);
        detailPath.cubicTo(39.7302F, 78.4174F, 39.5805F, 77.7788F, 39.1299F, 75.9202F);
        detailPath.cubicTo(36.087F, 63.3681F, 34.1343F, 50.5867F, 31.74F, 37.9014F);
        detailPath.cubicTo(43.1637F, 34.0828F, 56.3139F, 36.4146F, 65.3383F, 44.4581F);
        detailPath.cubicTo(81.0025F, 46.0388F, 96.8712F, 45.1199F, 112.605F, 45.2587F);
        detailPath.close();
        detailPath.moveTo(100.973F, 65.6097F);
        detailPath.cubicTo(101.226F, 64.5597F, 101.467F, 63.5016F, 101.696F, 62.4404F);
        detailPath.cubicTo(104.858F, 61.8392F, 107.697F, 61.0732F, 110.229F, 60.1971F);
        detailPath.cubicTo(107.654F, 62.7059F, 104.314F, 64.3644F, 100.973F, 65.6097F);
        detailPath.close();
        // Begins with two lineTo steps each only about 0.017 units long before the curves take
        // over.
        detailPath.moveTo(15.5523F, 53.4035F);
        detailPath.lineTo(15.5517F, 53.4203F);
        detailPath.lineTo(15.5506F, 53.4371F);
        detailPath.cubicTo(15.3675F, 56.3665F, 16.9407F, 59.6736F, 18.0024F, 62.3109F);
        detailPath.cubicTo(21.5511F, 71.1255F, 26.1436F, 79.8478F, 31.6505F, 87.6014F);
        detailPath.cubicTo(32.3975F, 88.6532F, 34.8354F, 92.4364F, 36.6146F, 91.5028F);
        detailPath.cubicTo(40.184F, 89.6295F, 36.8124F, 79.0939F, 36.2144F, 76.627F);
        detailPath.cubicTo(33.1295F, 63.9018F, 31.7289F, 52.1668F, 28.7289F, 38.0394F);
        detailPath.cubicTo(28.5965F, 37.4155F, 27.9231F, 37.0854F, 27.3886F, 37.4333F);
        detailPath.cubicTo(22.457F, 40.6435F, 15.7931F, 47.3855F, 15.5523F, 53.4035F);
        detailPath.close();
        // Set once after all subpaths have been added, so the rule covers the whole detail path.
        detailPath.setFillType(Path.FillType.EVEN_ODD);
        detailPaint.setStyle(Paint.Style.FILL);
        detailPaint.setColor(color);
        paints.add(detailPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The path coordinates are laid out in a 130x96 viewport.
        drawScaled(130.0F, 96.0F, canvas);
        // The body is drawn first so the four shapes in color draw over it.
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(accentPath.path, accentPaint);
        canvas.drawPath(highlightPath.path, highlightPaint);
        canvas.drawPath(outlinePath.path, outlinePaint);
        canvas.drawPath(detailPath.path, detailPaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Rounds the value DpConverter2.toPx returns for 96; roundToInt sends halves upward, so
        // 252.5 becomes 253, and it throws for NaN.
        return MathKt.roundToInt((DpConverter2.toPx(96)));
    }

    @Override
    public final int getIntrinsicWidth() {
        // Uses 130, the viewport width passed to drawScaled, so the reported width-to-height ratio
        // stays 130 to 96 up to rounding.
        return MathKt.roundToInt((DpConverter2.toPx(130)));
    }
}
