/*
 * Draws a fixed icon on a 62 by 62 coordinate grid as fourteen filled shapes, each with its own
 * Paint. The constructor builds each shape in grid coordinates, gives its paint one of the four
 * colours passed in, and adds that paint to the inherited paints list. drawContent calls
 * drawScaled and then paints the shapes in the order their paints were added. Later shapes cover
 * earlier ones, so the eight backgroundColor shapes, drawn last, sit on top of the coloured fills
 * beneath them.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Each public Paint and PathBuilder pair is one layer. All fields are final, so a layer's geometry
 * and colour are fixed once the constructor returns.
 */
public final class PathIcon2 extends BasePathDrawable {
    /**
     * This pair is created in field initialisers, which Java runs before the constructor body, so
     * the path can be used straight away on the first line of the constructor. The other pairs are
     * assigned inside the constructor.
     */
    public final Paint primaryPaint = new Paint();
    public final PathBuilder primaryPath = new PathBuilder();
    public final Paint secondaryPaint;
    public final PathBuilder secondaryPath;
    public final Paint tertiaryPaint;
    public final PathBuilder tertiaryPath;
    public final Paint accentPaint;
    public final PathBuilder accentPath;
    public final Paint outlinePaint;
    public final PathBuilder outlinePath;
    public final Paint dotPaint;
    public final PathBuilder dotPath;
    public final Paint eyePaint;
    public final PathBuilder eyePath;
    public final Paint shadePaint;
    public final PathBuilder shadePath;
    public final Paint highlightPaint;
    public final PathBuilder highlightPath;
    public final Paint glintPaint;
    public final PathBuilder glintPath;

    public final Paint cornerPaint;
    public final PathBuilder cornerPath;
    public final Paint sparkPaint;
    public final PathBuilder sparkPath;
    public final Paint ridgePaint;
    public final PathBuilder ridgePath;
    public final Paint tipPaint;
    public final PathBuilder tipPath;

    /**
     * Colours are used as follows: primaryColor for the first three layers, secondaryColor for the
     * accent, glowColor for the outline and dot, and backgroundColor for the last eight layers.
     */
    public PathIcon2(int glowColor, int secondaryColor, int primaryColor, int backgroundColor) {
        primaryPath.moveTo(57.0313F, 23.1875F);
        primaryPath.horizontalLineTo(57.0215F);
        primaryPath.cubicTo(58.0F, 26.9375F, 57.7452F, 37.6562F, 57.7452F, 37.6562F);
        primaryPath.cubicTo(38.3751F, 35.5713F, 28.8976F, 41.7275F, 28.8976F, 41.7275F);
        primaryPath.cubicTo(27.0938F, 38.5F, 26.0627F, 30.3438F, 26.6202F, 27.2393F);
        primaryPath.cubicTo(32.6251F, 23.5312F, 50.0596F, 22.3414F, 57.0313F, 23.1875F);
        // The horizontal step just before this runs from x 57.0313 to 57.0215, a gap of about 0.01
        // units, so the shape's first corner is almost a point.
        primaryPath.close();
        primaryPath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setColor(primaryColor);
        // Paints are added in the same order drawContent draws them. A new layer needs a matching
        // entry in both places to keep that order.
        paints.add(primaryPaint);

        secondaryPath = new PathBuilder();
        secondaryPath.moveTo(60.6105F, 10.9893F);
        secondaryPath.cubicTo(58.6729F, 11.807F, 56.8489F, 13.0444F, 55.1505F, 14.2695F);
        secondaryPath.lineTo(53.6906F, 12.2393F);
        secondaryPath.cubicTo(55.5334F, 10.9218F, 57.5438F, 9.47327F, 59.6798F, 8.66992F);
        secondaryPath.lineTo(60.6105F, 10.9893F);
        secondaryPath.close();
        secondaryPath.setFillType(android.graphics.Path.FillType.WINDING);
        secondaryPaint = new Paint();
        secondaryPaint.setStyle(Paint.Style.FILL);
        // This layer and the tertiary one also use primaryColor, so the three shapes read as one
        // colour group.
        secondaryPaint.setColor(primaryColor);
        paints.add(secondaryPaint);

        tertiaryPath = new PathBuilder();
        tertiaryPath.moveTo(55.1242F, 5.41016F);
        tertiaryPath.lineTo(52.4728F, 11.0693F);
        tertiaryPath.lineTo(50.2091F, 10.0088F);
        tertiaryPath.lineTo(52.8605F, 4.34961F);
        tertiaryPath.lineTo(55.1242F, 5.41016F);
        tertiaryPath.close();
        tertiaryPath.setFillType(android.graphics.Path.FillType.WINDING);
        tertiaryPaint = new Paint();
        tertiaryPaint.setStyle(Paint.Style.FILL);
        tertiaryPaint.setColor(primaryColor);
        paints.add(tertiaryPaint);

        accentPath = new PathBuilder();
        accentPath.moveTo(26.6797F, 19.7294F);
        accentPath.cubicTo(27.8952F, 30.2256F, 28.8652F, 39.9394F, 29.3438F, 49.75F);
        accentPath.cubicTo(23.3438F, 46.875F, 16.5209F, 46.3487F, 10.3096F, 47.3749F);
        accentPath.cubicTo(9.875F, 35.6875F, 9.03125F, 27.1875F, 7.23047F, 17.5702F);
        accentPath.cubicTo(13.3193F, 15.0653F, 21.2349F, 16.2954F, 26.6797F, 19.7294F);
        accentPath.close();
        accentPath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.FILL);
        // The accent spans roughly x 7–29 and y 16–50. The eye layer lies inside that area and is
        // drawn later, so it appears on top of this fill.
        accentPaint.setColor(secondaryColor);
        paints.add(accentPaint);

        outlinePath = new PathBuilder();
        outlinePath.moveTo(27.9297F, 16.0795F);
        outlinePath.cubicTo(32.8814F, 12.6069F, 45.25F, 9.03129F, 53.0996F, 13.6898F);
        outlinePath.lineTo(56.3789F, 42.6781F);
        outlinePath.cubicTo(56.2262F, 42.6507F, 54.5253F, 42.3464F, 53.9805F, 42.2699F);
        outlinePath.lineTo(54.5F, 46.5697F);
        outlinePath.cubicTo(47.9172F, 44.8753F, 38.6709F, 44.6828F, 32.8203F, 48.5892F);
        outlinePath.lineTo(31.9902F, 47.39F);
        outlinePath.cubicTo(31.8603F, 47.5499F, 31.4538F, 47.7695F, 31.6201F, 47.8695F);
        outlinePath.cubicTo(33.5F, 49.0F, 35.5625F, 54.2812F, 31.9902F, 55.2085F);
        outlinePath.cubicTo(28.2532F, 56.1785F, 27.4704F, 51.055F, 28.4297F, 48.5091F);
        outlinePath.cubicTo(22.9238F, 44.7394F, 10.6765F, 42.68F, 5.25F, 47.5892F);
        outlinePath.cubicTo(5.83458F, 36.7964F, 5.13526F, 24.9835F, 1.90039F, 14.6F);
        outlinePath.cubicTo(9.6535F, 10.9601F, 20.8303F, 10.8343F, 27.9297F, 16.0795F);
        // The outline is built from four contours in one path, and EVEN_ODD fill decides which
        // areas are filled. A point covered by an odd number of contours is painted, and one
        // covered by an even number is left empty.
        outlinePath.close();

        // This small loop, about x 30.4–32 and y 50.3–52.9, lies inside the first contour.
        // EVEN_ODD therefore leaves it as a hole.
        outlinePath.moveTo(30.5F, 50.35F);
        outlinePath.cubicTo(30.4145F, 50.9565F, 30.5762F, 52.9251F, 31.5498F, 52.7894F);
        outlinePath.horizontalLineTo(31.54F);
        outlinePath.cubicTo(32.0675F, 52.2597F, 30.8854F, 50.7996F, 30.5F, 50.35F);
        outlinePath.close();

        // This large contour, about x 5–53.5 and y 13.5–46, sits inside the first one. It is cut
        // out as a hole, so the outline fills mostly a border band and the earlier primary and
        // accent fills show through the middle.
        outlinePath.moveTo(27.8301F, 19.35F);
        outlinePath.cubicTo(22.0108F, 13.8535F, 12.0655F, 13.5118F, 4.84961F, 16.0394F);
        outlinePath.cubicTo(7.05033F, 24.9828F, 7.71297F, 34.1906F, 7.76953F, 43.3792F);
        outlinePath.cubicTo(14.337F, 41.2214F, 24.0578F, 42.5932F, 29.6504F, 46.3294F);
        outlinePath.cubicTo(34.8819F, 39.2051F, 45.5264F, 38.7262F, 53.4902F, 39.6996F);
        outlinePath.cubicTo(52.6377F, 31.4583F, 51.7266F, 23.2246F, 50.7305F, 14.9994F);
        outlinePath.cubicTo(44.5625F, 11.6876F, 32.852F, 14.9057F, 27.8301F, 19.35F);
        outlinePath.close();

        outlinePath.moveTo(51.4102F, 42.0599F);
        outlinePath.cubicTo(45.8555F, 41.5694F, 40.1892F, 41.7448F, 35.2803F, 44.6595F);
        outlinePath.cubicTo(40.3901F, 42.8433F, 46.2744F, 42.7042F, 51.5996F, 43.5794F);
        outlinePath.lineTo(51.5898F, 43.5697F);
        outlinePath.lineTo(51.4102F, 42.0599F);
        outlinePath.close();

        // Changing this to WINDING would fill every hole made by the inner contours, because they
        // would be painted over rather than cut out.
        outlinePath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.FILL);
        // glowColor is used only here and for the dot layer.
        outlinePaint.setColor(glowColor);
        paints.add(outlinePaint);

        dotPath = new PathBuilder();
        // The dot covers about a hundredth of a unit. Its corner at (56.3789, 42.6781) is the same
        // point the outline reaches with its lineTo, so the two shapes meet at that vertex.
        dotPath.moveTo(56.3896F, 42.68F);
        dotPath.horizontalLineTo(56.3799F);
        dotPath.lineTo(56.3789F, 42.6781F);
        dotPath.cubicTo(56.3851F, 42.6792F, 56.3896F, 42.68F, 56.3896F, 42.68F);
        dotPath.close();
        dotPath.setFillType(android.graphics.Path.FillType.WINDING);
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(glowColor);
        paints.add(dotPaint);

        eyePath = new PathBuilder();
        eyePath.moveTo(20.4497F, 35.2197F);
        eyePath.cubicTo(21.7967F, 34.0695F, 23.6218F, 35.2576F, 23.0395F, 36.9482F);
        eyePath.cubicTo(25.343F, 36.6355F, 24.7805F, 40.3506F, 22.6704F, 39.8799F);
        eyePath.cubicTo(23.0288F, 41.9406F, 19.8507F, 42.1212F, 18.9204F, 40.7295F);
        eyePath.cubicTo(18.3233F, 42.7122F, 14.6281F, 41.5713F, 14.6899F, 39.6201F);
        eyePath.cubicTo(12.6043F, 39.596F, 12.3444F, 36.8903F, 14.4897F, 37.0098F);
        eyePath.cubicTo(14.3595F, 35.6913F, 15.9302F, 34.8614F, 17.0395F, 35.4502F);
        eyePath.cubicTo(17.326F, 33.621F, 19.8768F, 33.509F, 20.4497F, 35.2197F);
        eyePath.close();
        eyePath.setFillType(android.graphics.Path.FillType.WINDING);
        eyePaint = new Paint();
        eyePaint.setStyle(Paint.Style.FILL);
        // The eye spans about x 12.3–25.3 and y 33.5–42.1, inside the accent area. Being drawn
        // later, it covers the accent there in backgroundColor.
        eyePaint.setColor(backgroundColor);
        paints.add(eyePaint);

        shadePath = new PathBuilder();
        // Shade, highlight, glint, spark and tip are small four-sided shapes with sides of roughly
        // 2.3 to 2.8 units. All of them lie inside the primary layer's area, about x 26–58 and y
        // 22–42.
        shadePath.moveTo(38.2768F, 36.0342F);
        shadePath.lineTo(37.7621F, 37.9561F);
        shadePath.lineTo(35.3471F, 37.3096F);
        shadePath.lineTo(35.8618F, 35.3877F);
        shadePath.lineTo(38.2768F, 36.0342F);
        shadePath.close();
        shadePath.setFillType(android.graphics.Path.FillType.WINDING);
        shadePaint = new Paint();
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(backgroundColor);
        paints.add(shadePaint);

        highlightPath = new PathBuilder();
        highlightPath.moveTo(45.4936F, 33.9453F);
        highlightPath.lineTo(44.56F, 36.2646F);
        highlightPath.lineTo(42.3803F, 35.3867F);
        highlightPath.lineTo(43.3139F, 33.0674F);
        highlightPath.lineTo(45.4936F, 33.9453F);
        highlightPath.close();
        highlightPath.setFillType(android.graphics.Path.FillType.WINDING);
        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(backgroundColor);
        paints.add(highlightPaint);

        glintPath = new PathBuilder();
        glintPath.moveTo(34.8422F, 34.6504F);
        glintPath.lineTo(32.2192F, 35.8164F);
        glintPath.lineTo(31.2045F, 33.5312F);
        glintPath.lineTo(33.8266F, 32.3662F);
        glintPath.lineTo(34.8422F, 34.6504F);
        glintPath.close();
        glintPath.setFillType(android.graphics.Path.FillType.WINDING);
        glintPaint = new Paint();
        glintPaint.setStyle(Paint.Style.FILL);
        glintPaint.setColor(backgroundColor);
        paints.add(glintPaint);

        cornerPath = new PathBuilder();
        // The corner path has two contours. The outer one spans about x 34.2–44.5 and y 26.8–36.
        cornerPath.moveTo(38.9399F, 26.8301F);
        cornerPath.cubicTo(42.8868F, 26.8301F, 44.5215F, 33.2486F, 40.7602F, 34.8701F);
        cornerPath.cubicTo(37.9018F, 36.0992F, 34.8946F, 34.6949F, 34.4496F, 31.6299F);
        cornerPath.cubicTo(34.1997F, 29.8999F, 35.1499F, 26.9002F, 38.9096F, 26.8301F);
        cornerPath.horizontalLineTo(38.9399F);
        cornerPath.close();
        // The inner contour, about x 36.6–40.9 and y 29.3–33.2, lies wholly inside the outer one.
        // With EVEN_ODD fill, the pair draws as a ring with an open centre.
        cornerPath.moveTo(38.9301F, 29.3398F);
        cornerPath.cubicTo(37.6702F, 29.3398F, 36.6099F, 30.1598F, 36.9496F, 31.5596F);
        cornerPath.cubicTo(37.1996F, 32.5796F, 38.4998F, 33.2496F, 39.8198F, 32.5596F);
        cornerPath.lineTo(39.81F, 32.5703F);
        cornerPath.cubicTo(40.88F, 32.0103F, 40.5399F, 29.3401F, 38.9301F, 29.3398F);
        cornerPath.close();
        cornerPath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(backgroundColor);
        paints.add(cornerPaint);

        sparkPath = new PathBuilder();
        sparkPath.moveTo(46.35F, 30.4795F);
        sparkPath.lineTo(43.6401F, 31.2295F);
        sparkPath.lineTo(42.9897F, 28.8203F);
        sparkPath.lineTo(45.4799F, 28.1396F);
        sparkPath.lineTo(46.35F, 30.4795F);
        sparkPath.close();
        sparkPath.setFillType(android.graphics.Path.FillType.WINDING);
        sparkPaint = new Paint();
        sparkPaint.setStyle(Paint.Style.FILL);
        sparkPaint.setColor(backgroundColor);
        paints.add(sparkPaint);

        ridgePath = new PathBuilder();
        ridgePath.moveTo(35.1596F, 28.0098F);
        ridgePath.lineTo(33.7104F, 30.04F);
        ridgePath.lineTo(31.2495F, 28.0303F);
        ridgePath.lineTo(32.9799F, 26.2295F);
        // The closing curve's control points lie almost on the straight edge back to the start, so
        // this side draws nearly straight.
        ridgePath.cubicTo(32.9899F, 26.2394F, 35.1327F, 27.9878F, 35.1596F, 28.0098F);
        ridgePath.close();
        ridgePath.setFillType(android.graphics.Path.FillType.WINDING);
        ridgePaint = new Paint();
        ridgePaint.setStyle(Paint.Style.FILL);
        ridgePaint.setColor(backgroundColor);
        paints.add(ridgePaint);

        tipPath = new PathBuilder();
        tipPath.moveTo(42.5434F, 24.29F);
        tipPath.lineTo(41.5541F, 26.8301F);
        tipPath.lineTo(39.2133F, 25.9404F);
        tipPath.lineTo(40.2241F, 23.3604F);
        tipPath.lineTo(42.5434F, 24.29F);
        tipPath.close();
        tipPath.setFillType(android.graphics.Path.FillType.WINDING);
        tipPaint = new Paint();
        tipPaint.setStyle(Paint.Style.FILL);
        tipPaint.setColor(backgroundColor);
        paints.add(tipPaint);

    }

    @Override
    public final int getIntrinsicWidth() {
        // Width and height both convert 62 with DpConverter.toPx and round the result with
        // DimenUtils3.roundToInt. They share the same 62 figure as the path grid and drawScaled,
        // so a change to the grid size must be made in all of them.
        return DimenUtils3.roundToInt(DpConverter.toPx(62));
    }

    @Override
    public final int getIntrinsicHeight() {
        return DimenUtils3.roundToInt(DpConverter.toPx(62));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // drawScaled is called before any path is drawn and is given the same 62 by 62 extent that
        // the path coordinates use. Whatever it applies to the canvas is therefore in effect for
        // every drawPath call below.
        drawScaled(62.0F, 62.0F, canvas);
        // Draw order sets the stacking: each drawPath paints over what came before. Moving a layer
        // earlier or later changes which shapes show through.
        canvas.drawPath(primaryPath.path, primaryPaint);
        canvas.drawPath(secondaryPath.path, secondaryPaint);
        canvas.drawPath(tertiaryPath.path, tertiaryPaint);
        canvas.drawPath(accentPath.path, accentPaint);
        canvas.drawPath(outlinePath.path, outlinePaint);
        canvas.drawPath(dotPath.path, dotPaint);
        // From here on, every layer uses backgroundColor and is drawn after the accent, outline
        // and primary fills. These shapes are seen only where they overlap those earlier fills,
        // which sets them apart.
        canvas.drawPath(eyePath.path, eyePaint);
        canvas.drawPath(shadePath.path, shadePaint);
        canvas.drawPath(highlightPath.path, highlightPaint);
        canvas.drawPath(glintPath.path, glintPaint);
        canvas.drawPath(cornerPath.path, cornerPaint);
        canvas.drawPath(sparkPath.path, sparkPaint);
        // Ridge and tip come last, so nothing covers them.
        canvas.drawPath(ridgePath.path, ridgePaint);
        canvas.drawPath(tipPath.path, tipPaint);
    }
}
