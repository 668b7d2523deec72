/*
 * Draws a fixed two-color vector illustration. The constructor builds seventeen filled outlines in
 * a 130 by 96 unit coordinate space. Each outline gets its own Paint: shapes 1 to 13 use
 * colorPrimary and shapes 14 to 17 use colorAccent. Each paint is also appended to the inherited
 * paints list. drawContent scales the canvas through the base class helper and then fills the
 * outlines in numbering order. The intrinsic size reports the same 130 by 96, in dp. Nothing
 * changes after construction; only the two constructor colors differ between instances.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Every coordinate is a literal in the constructor, so instances differ only in color. The public
 * final fields stop callers from swapping a path or paint, but the Paint and PathBuilder objects
 * they point to can still be changed.
 */
public final class PathIconDrawable extends BasePathDrawable {

    /**
     * Each shapeNPaint is paired with the shapeNPath of the same number, and drawContent matches
     * them by that number. Renumbering one field without the other would draw an outline in the
     * wrong color.
     */
    public final Paint shape1Paint;

    /**
     * drawContent hands this builder's path field to Canvas.drawPath. The fill type is set on the
     * builder itself, after the contours are built.
     */
    public final PathBuilder shape1Path;

    public final Paint shape2Paint;

    public final PathBuilder shape2Path;

    public final Paint shape3Paint;

    public final PathBuilder shape3Path;

    public final Paint shape4Paint;

    public final PathBuilder shape4Path;

    public final Paint shape5Paint;

    public final PathBuilder shape5Path;

    public final Paint shape6Paint;

    public final PathBuilder shape6Path;

    public final Paint shape7Paint;

    public final PathBuilder shape7Path;

    public final Paint shape8Paint;

    public final PathBuilder shape8Path;

    public final Paint shape9Paint;

    public final PathBuilder shape9Path;

    public final Paint shape10Paint;

    public final PathBuilder shape10Path;

    public final Paint shape11Paint;

    public final PathBuilder shape11Path;

    public final Paint shape12Paint;

    public final PathBuilder shape12Path;

    public final Paint shape13Paint;

    public final PathBuilder shape13Path;

    /**
     * Shapes 14 to 17 are the only outlines filled with colorAccent; every lower-numbered shape
     * uses colorPrimary.
     */
    public final Paint shape14Paint;

    public final PathBuilder shape14Path;

    public final Paint shape15Paint;

    public final PathBuilder shape15Path;

    public final Paint shape16Paint;

    public final PathBuilder shape16Path;

    public final Paint shape17Paint;

    public final PathBuilder shape17Path;

    /**
     * Both ints go straight to Paint.setColor with no checks, so they are read as packed color
     * values. The primary color goes to thirteen paints and the accent color to four.
     */
    public PathIconDrawable(final int colorPrimary, final int colorAccent) {
        super();
        this.shape1Paint = new Paint();
        this.shape1Path = new PathBuilder();
        // The outline starts here and traces both edges of a band, so a line in the picture is
        // drawn as a filled area rather than a stroke.
        this.shape1Path.moveTo(46.285F, 50.1168F);
        this.shape1Path.cubicTo(46.1986F, 46.5242F, 46.5349F, 41.5758F, 47.7534F, 36.7985F);
        // The short straight joins keep the band 3 units thick. From 44.0752, 37.5686 to 43.4605,
        // 34.6323 the deltas are 0.6147 and 2.9363, and the root of 0.378 plus 8.622 is 3.0.
        this.shape1Path.lineTo(44.0752F, 37.5686F);
        this.shape1Path.lineTo(43.4605F, 34.6323F);
        this.shape1Path.lineTo(48.7481F, 33.5252F);
        this.shape1Path.cubicTo(50.5931F, 28.3723F, 53.7799F, 23.5696F, 59.1593F, 21.84F);
        this.shape1Path.cubicTo(68.8071F, 18.7382F, 76.1571F, 27.5035F, 79.4683F, 35.4751F);
        this.shape1Path.cubicTo(80.5441F, 34.6447F, 81.9011F, 33.7569F, 83.8183F, 32.7196F);
        this.shape1Path.lineTo(85.2459F, 35.3581F);
        this.shape1Path.cubicTo(82.5477F, 36.818F, 80.3377F, 38.6331F, 78.1327F, 40.7195F);
        this.shape1Path.cubicTo(77.0417F, 37.4212F, 75.8227F, 34.2398F, 73.8672F, 31.331F);
        this.shape1Path.lineTo(51.0573F, 36.1067F);
        this.shape1Path.cubicTo(49.5253F, 41.2143F, 49.1053F, 46.5923F, 49.3629F, 51.8983F);
        this.shape1Path.cubicTo(46.83F, 53.2249F, 44.2427F, 54.479F, 41.9652F, 56.2284F);
        this.shape1Path.lineTo(40.1377F, 53.8493F);
        this.shape1Path.cubicTo(42.2823F, 52.202F, 44.7465F, 50.9079F, 46.285F, 50.1168F);
        // close ends the first contour so that the next moveTo starts a separate one inside the
        // same path.
        this.shape1Path.close();
        // Second contour of the same path. Where it lies inside the first one, the even-odd rule
        // set below leaves its area unfilled, cutting a hole.
        this.shape1Path.moveTo(60.0775F, 24.6961F);
        this.shape1Path.cubicTo(56.5048F, 25.8447F, 53.9793F, 28.8675F, 52.2637F, 32.7891F);
        this.shape1Path.lineTo(71.8258F, 28.6933F);
        this.shape1Path.cubicTo(68.8054F, 25.3319F, 64.6116F, 23.2383F, 60.0775F, 24.6961F);
        this.shape1Path.close();
        // With EVEN_ODD a point is filled only when an odd number of edges surround it. This holds
        // regardless of which way each contour winds.
        this.shape1Path.setFillType(Path.FillType.EVEN_ODD);
        this.shape1Paint.setStyle(Paint.Style.FILL);
        this.shape1Paint.setColor(colorPrimary);
        // Paints are appended in shape order, so the list's index 0 holds shape1's paint and index
        // 16 holds shape17's.
        this.paints.add(this.shape1Paint);
        this.shape2Paint = new Paint();
        this.shape2Path = new PathBuilder();
        this.shape2Path.moveTo(94.0172F, 34.0307F);
        // This first segment is another 3-unit join: deltas 0.3266 and 2.9821 give the root of
        // 0.107 plus 8.893, which is 3.0.
        this.shape2Path.lineTo(94.3438F, 31.0486F);
        this.shape2Path.cubicTo(103.276F, 32.0267F, 107.842F, 38.728F, 108.204F, 47.3715F);
        this.shape2Path.cubicTo(108.779F, 61.1146F, 101.953F, 82.1614F, 87.7248F, 86.6923F);
        this.shape2Path.cubicTo(86.5918F, 86.8683F, 85.5581F, 86.3792F, 85.0518F, 85.3068F);
        this.shape2Path.cubicTo(84.824F, 84.8244F, 84.7234F, 84.2872F, 84.6936F, 83.7705F);
        this.shape2Path.cubicTo(82.9504F, 84.7151F, 80.8198F, 84.7645F, 79.5244F, 83.0409F);
        this.shape2Path.cubicTo(78.8195F, 82.1031F, 79.0088F, 80.9824F, 79.2262F, 80.289F);
        this.shape2Path.cubicTo(79.5335F, 79.3088F, 80.0898F, 78.4163F, 80.6962F, 77.5937F);
        this.shape2Path.cubicTo(79.3621F, 77.5725F, 77.8202F, 77.3599F, 76.9599F, 76.2229F);
        this.shape2Path.cubicTo(76.1285F, 75.1242F, 76.3921F, 73.8037F, 76.95F, 72.7051F);
        this.shape2Path.cubicTo(78.1F, 70.4404F, 80.4394F, 68.8518F, 82.8567F, 67.9166F);
        this.shape2Path.cubicTo(85.2978F, 66.9723F, 88.0916F, 66.5848F, 90.4537F, 66.958F);
        // Straight cut across the band's end. Without it the inner and outer curves would not
        // meet, and close would draw a long diagonal instead.
        this.shape2Path.lineTo(89.9854F, 69.9213F);
        this.shape2Path.cubicTo(88.2343F, 69.6445F, 85.9778F, 69.9259F, 83.9391F, 70.7146F);
        this.shape2Path.cubicTo(81.8765F, 71.5125F, 80.3065F, 72.7211F, 79.6248F, 74.0634F);
        this.shape2Path.cubicTo(79.4043F, 74.4976F, 79.5534F, 74.4916F, 80.0157F, 74.5489F);
        this.shape2Path.cubicTo(81.2926F, 74.7071F, 83.0529F, 74.4488F, 84.3869F, 74.3191F);
        this.shape2Path.lineTo(85.351F, 77.0687F);
        this.shape2Path.cubicTo(84.7336F, 77.4711F, 83.6615F, 78.5497F, 82.8621F, 79.7248F);
        this.shape2Path.cubicTo(82.7305F, 79.9184F, 81.6065F, 81.4957F, 82.3284F, 81.4597F);
        this.shape2Path.cubicTo(82.584F, 81.447F, 82.9954F, 81.3106F, 83.5476F, 80.9678F);
        this.shape2Path.cubicTo(84.6375F, 80.2914F, 85.6822F, 79.1945F, 86.1707F, 78.6687F);
        this.shape2Path.lineTo(88.5281F, 80.506F);
        this.shape2Path.cubicTo(87.9717F, 81.3637F, 87.6542F, 82.4918F, 87.6851F, 83.5163F);
        this.shape2Path.cubicTo(99.8853F, 78.5059F, 105.723F, 59.8315F, 105.206F, 47.4971F);
        this.shape2Path.cubicTo(104.905F, 40.3153F, 101.483F, 34.8483F, 94.0172F, 34.0307F);
        this.shape2Path.close();
        // shape2 is a single contour, so EVEN_ODD differs from WINDING only where its edges cross
        // themselves.
        this.shape2Path.setFillType(Path.FillType.EVEN_ODD);
        this.shape2Paint.setStyle(Paint.Style.FILL);
        this.shape2Paint.setColor(colorPrimary);
        this.paints.add(this.shape2Paint);
        this.shape3Paint = new Paint();
        this.shape3Path = new PathBuilder();
        // shape3 traces a curved band plus a wavy edge. Shapes 14 and 16 later follow that wavy
        // edge.
        this.shape3Path.moveTo(28.2401F, 86.0746F);
        this.shape3Path.cubicTo(23.2935F, 78.3861F, 26.2153F, 69.7784F, 30.7909F, 63.3675F);
        // A 3-unit join: the deltas 2.4419 and 1.7428 give the root of 5.963 plus 3.037, which is
        // 3.0.
        this.shape3Path.lineTo(33.2328F, 65.1103F);
        this.shape3Path.cubicTo(28.9124F, 71.1635F, 26.8237F, 78.3285F, 30.763F, 84.4514F);
        this.shape3Path.cubicTo(38.0705F, 95.8092F, 52.7795F, 92.9348F, 59.2136F, 81.6913F);
        this.shape3Path.cubicTo(59.7357F, 80.7791F, 59.9883F, 80.0F, 59.9883F, 79.5F);
        this.shape3Path.cubicTo(59.9883F, 79.0F, 57.0822F, 82.0824F, 56.6457F, 82.4444F);
        this.shape3Path.lineTo(54.5433F, 80.3206F);
        this.shape3Path.cubicTo(54.6247F, 80.2245F, 54.8191F, 79.9158F, 55.0452F, 79.4061F);
        this.shape3Path.cubicTo(56.1309F, 76.9585F, 54.9468F, 77.7581F, 53.5491F, 79.2046F);
        this.shape3Path.lineTo(50.5898F, 79.1337F);
        this.shape3Path.cubicTo(50.4039F, 77.2072F, 51.099F, 74.3795F, 48.6472F, 76.7783F);
        this.shape3Path.cubicTo(47.6653F, 77.739F, 46.4268F, 79.3945F, 44.9634F, 82.02F);
        this.shape3Path.lineTo(42.3429F, 80.5593F);
        this.shape3Path.cubicTo(43.8756F, 77.8098F, 45.2777F, 75.8779F, 46.5492F, 74.6339F);
        this.shape3Path.cubicTo(47.768F, 73.4414F, 49.1315F, 72.6272F, 50.5427F, 72.7796F);
        this.shape3Path.cubicTo(51.9674F, 72.9334F, 52.9361F, 74.0668F, 53.3547F, 75.3667F);
        this.shape3Path.cubicTo(54.2942F, 74.7454F, 55.4193F, 74.2226F, 56.5709F, 74.3171F);
        this.shape3Path.cubicTo(57.9034F, 74.4264F, 58.6644F, 75.633F, 58.6973F, 76.8727F);
        this.shape3Path.cubicTo(60.1582F, 76.0874F, 62.0092F, 76.377F, 62.6193F, 78.1183F);
        this.shape3Path.cubicTo(63.2272F, 79.853F, 62.6968F, 81.6446F, 61.8174F, 83.1814F);
        this.shape3Path.cubicTo(54.2777F, 96.3569F, 36.7379F, 99.2826F, 28.2401F, 86.0746F);
        this.shape3Path.close();
        this.shape3Path.setFillType(Path.FillType.EVEN_ODD);
        this.shape3Paint.setStyle(Paint.Style.FILL);
        this.shape3Paint.setColor(colorPrimary);
        this.paints.add(this.shape3Paint);
        this.shape4Paint = new Paint();
        this.shape4Path = new PathBuilder();
        // Four corners make a bar about 8.65 units long and 3 units wide. From 107.524, 33.1402 to
        // 105.058, 31.4304 the deltas 2.466 and 1.71 give 3.0.
        this.shape4Path.moveTo(112.455F, 26.0303F);
        this.shape4Path.lineTo(107.524F, 33.1402F);
        this.shape4Path.lineTo(105.058F, 31.4304F);
        this.shape4Path.lineTo(109.99F, 24.3205F);
        // The last lineTo returns to the start point, so close adds no visible edge.
        this.shape4Path.lineTo(112.455F, 26.0303F);
        this.shape4Path.close();
        // For one simple four-sided contour, WINDING and EVEN_ODD fill the same area; the choice
        // only matters for crossing or nested contours.
        this.shape4Path.setFillType(Path.FillType.WINDING);
        this.shape4Paint.setStyle(Paint.Style.FILL);
        this.shape4Paint.setColor(colorPrimary);
        this.paints.add(this.shape4Paint);
        this.shape5Paint = new Paint();
        this.shape5Path = new PathBuilder();
        // A bar about 10.27 units long and 3 wide. The first side has deltas 8.278 and 6.0694,
        // giving the root of 105.4; the next side's deltas 1.774 and 2.4193 give 3.0.
        this.shape5Path.moveTo(119.331F, 31.0667F);
        this.shape5Path.lineTo(111.053F, 37.1361F);
        this.shape5Path.lineTo(109.279F, 34.7168F);
        this.shape5Path.lineTo(117.557F, 28.6473F);
        this.shape5Path.lineTo(119.331F, 31.0667F);
        this.shape5Path.close();
        this.shape5Path.setFillType(Path.FillType.WINDING);
        this.shape5Paint.setStyle(Paint.Style.FILL);
        this.shape5Paint.setColor(colorPrimary);
        this.paints.add(this.shape5Paint);
        this.shape6Paint = new Paint();
        this.shape6Path = new PathBuilder();
        // A bar about 6.83 by 3 units. Its short side runs from 120.861, 41.2106 to 120.252,
        // 38.273.
        this.shape6Path.moveTo(114.169F, 42.5979F);
        this.shape6Path.lineTo(120.861F, 41.2106F);
        this.shape6Path.lineTo(120.252F, 38.273F);
        this.shape6Path.lineTo(113.56F, 39.6603F);
        this.shape6Path.lineTo(114.169F, 42.5979F);
        this.shape6Path.close();
        this.shape6Path.setFillType(Path.FillType.WINDING);
        this.shape6Paint.setStyle(Paint.Style.FILL);
        this.shape6Paint.setColor(colorPrimary);
        this.paints.add(this.shape6Paint);
        this.shape7Paint = new Paint();
        this.shape7Path = new PathBuilder();
        this.shape7Path.moveTo(53.957F, 41.9094F);
        // The last two calls repeat the starting values 41.9094 and 53.957, so the outline ends
        // where it began before close.
        this.shape7Path.lineToVertical(38.6158F);
        this.shape7Path.lineToHorizontal(56.957F);
        this.shape7Path.lineToVertical(41.9094F);
        this.shape7Path.lineToHorizontal(53.957F);
        this.shape7Path.close();
        this.shape7Path.setFillType(Path.FillType.WINDING);
        this.shape7Paint.setStyle(Paint.Style.FILL);
        this.shape7Paint.setColor(colorPrimary);
        this.paints.add(this.shape7Paint);
        this.shape8Paint = new Paint();
        this.shape8Path = new PathBuilder();
        this.shape8Path.moveTo(59.5274F, 37.9215F);
        // Traced in the opposite corner order to shape7. With WINDING and a single contour,
        // direction does not affect the fill.
        this.shape8Path.lineToVertical(41.3897F);
        this.shape8Path.lineToHorizontal(62.5274F);
        this.shape8Path.lineToVertical(37.9215F);
        this.shape8Path.lineToHorizontal(59.5274F);
        this.shape8Path.close();
        this.shape8Path.setFillType(Path.FillType.WINDING);
        this.shape8Paint.setStyle(Paint.Style.FILL);
        this.shape8Paint.setColor(colorPrimary);
        this.paints.add(this.shape8Paint);
        this.shape9Paint = new Paint();
        this.shape9Path = new PathBuilder();
        // A curved band 3 units thick; the straight joins at both ends close it.
        this.shape9Path.moveTo(57.1663F, 49.3245F);
        this.shape9Path.cubicTo(53.7445F, 49.44F, 51.4451F, 47.6059F, 50.3935F, 45.7798F);
        // The deltas 2.5997 and 1.4971 give the root of 6.758 plus 2.241, which is 3.0 units
        // thick.
        this.shape9Path.lineTo(52.9932F, 44.2827F);
        this.shape9Path.cubicTo(53.5561F, 45.2601F, 54.876F, 46.4001F, 57.0652F, 46.3262F);
        this.shape9Path.cubicTo(59.3163F, 46.2503F, 62.7727F, 44.8796F, 67.4378F, 40.0836F);
        this.shape9Path.lineTo(69.5883F, 42.1754F);
        this.shape9Path.cubicTo(64.6723F, 47.2292F, 60.5261F, 49.2112F, 57.1663F, 49.3245F);
        this.shape9Path.close();
        this.shape9Path.setFillType(Path.FillType.WINDING);
        this.shape9Paint.setStyle(Paint.Style.FILL);
        this.shape9Paint.setColor(colorPrimary);
        this.paints.add(this.shape9Paint);
        this.shape10Paint = new Paint();
        this.shape10Path = new PathBuilder();
        // A bar about 7.71 units long and 3 wide. From 14.944, 53.9683 to 7.68896, 56.5672 the
        // deltas are 7.255 and 2.599.
        this.shape10Path.moveTo(15.9557F, 56.7926F);
        this.shape10Path.lineTo(14.944F, 53.9683F);
        this.shape10Path.lineTo(7.68896F, 56.5672F);
        this.shape10Path.lineTo(8.70066F, 59.3915F);
        this.shape10Path.lineTo(15.9557F, 56.7926F);
        this.shape10Path.close();
        this.shape10Path.setFillType(Path.FillType.WINDING);
        this.shape10Paint.setStyle(Paint.Style.FILL);
        this.shape10Paint.setColor(colorPrimary);
        this.paints.add(this.shape10Paint);
        this.shape11Paint = new Paint();
        this.shape11Path = new PathBuilder();
        // A bar about 7.53 by 3 units. Its long side has deltas 2.0092 and 7.2538.
        this.shape11Path.moveTo(16.4856F, 43.972F);
        this.shape11Path.lineTo(18.4948F, 51.2258F);
        this.shape11Path.lineTo(15.6037F, 52.0266F);
        this.shape11Path.lineTo(13.5945F, 44.7728F);
        this.shape11Path.lineTo(16.4856F, 43.972F);
        this.shape11Path.close();
        this.shape11Path.setFillType(Path.FillType.WINDING);
        this.shape11Paint.setStyle(Paint.Style.FILL);
        this.shape11Paint.setColor(colorPrimary);
        this.paints.add(this.shape11Paint);
        this.shape12Paint = new Paint();
        this.shape12Path = new PathBuilder();
        // A bar about 7.2 by 3 units. Its long side runs from 27.0724, 50.2875 to 20.1673,
        // 52.3271.
        this.shape12Path.moveTo(27.9223F, 53.1646F);
        this.shape12Path.lineTo(27.0724F, 50.2875F);
        this.shape12Path.lineTo(20.1673F, 52.3271F);
        this.shape12Path.lineTo(21.0171F, 55.2042F);
        this.shape12Path.lineTo(27.9223F, 53.1646F);
        this.shape12Path.close();
        this.shape12Path.setFillType(Path.FillType.WINDING);
        this.shape12Paint.setStyle(Paint.Style.FILL);
        this.shape12Paint.setColor(colorPrimary);
        this.paints.add(this.shape12Paint);
        this.shape13Paint = new Paint();
        this.shape13Path = new PathBuilder();
        // Nearly the same bar as shape11, moved by about 3.98 across and 13.09 down: 20.465 minus
        // 16.4856 is 3.9794, and 57.0647 minus 43.972 is 13.0927.
        this.shape13Path.moveTo(20.465F, 57.0647F);
        this.shape13Path.lineTo(22.4744F, 64.3177F);
        this.shape13Path.lineTo(19.5833F, 65.1186F);
        this.shape13Path.lineTo(17.5739F, 57.8656F);
        this.shape13Path.lineTo(20.465F, 57.0647F);
        this.shape13Path.close();
        this.shape13Path.setFillType(Path.FillType.WINDING);
        this.shape13Paint.setStyle(Paint.Style.FILL);
        this.shape13Paint.setColor(colorPrimary);
        this.paints.add(this.shape13Paint);
        this.shape14Paint = new Paint();
        this.shape14Path = new PathBuilder();
        // shape14 is a large accent-colored region. Its straight edges frame the area, and several
        // of its curved runs copy the outlines of shape3 and shape2.
        this.shape14Path.moveTo(98.417F, 9.43155F);
        this.shape14Path.lineTo(37.5119F, 0.399567F);
        this.shape14Path.lineTo(31.4811F, 63.8516F);
        this.shape14Path.lineTo(33.2446F, 65.1103F);
        // This point and the curves that follow match shape3's coordinates shifted 0.0118 units in
        // x: 33.2446 against 33.2328 at y 65.1103.
        this.shape14Path.cubicTo(32.4097F, 66.2804F, 31.6584F, 67.4909F, 31.0176F, 68.728F);
        this.shape14Path.lineTo(30.1333F, 78.0325F);
        this.shape14Path.lineTo(43.1193F, 79.237F);
        this.shape14Path.cubicTo(44.3568F, 77.1776F, 45.5041F, 75.668F, 46.561F, 74.6339F);
        this.shape14Path.cubicTo(47.7799F, 73.4414F, 49.1433F, 72.6272F, 50.5545F, 72.7796F);
        this.shape14Path.cubicTo(51.9792F, 72.9334F, 52.9479F, 74.0668F, 53.3665F, 75.3667F);
        this.shape14Path.cubicTo(54.306F, 74.7454F, 55.4311F, 74.2226F, 56.5827F, 74.3171F);
        this.shape14Path.cubicTo(57.9153F, 74.4264F, 58.6763F, 75.633F, 58.7092F, 76.8727F);
        this.shape14Path.cubicTo(60.17F, 76.0874F, 62.021F, 76.377F, 62.6312F, 78.1183F);
        this.shape14Path.cubicTo(62.9743F, 79.0976F, 62.9547F, 80.095F, 62.7144F, 81.0545F);
        // This straight edge and the one ending at 43.1193, 79.237 both lie on a line of slope
        // about 0.0928. For example, 1.5354 divided by 16.5535 is 0.0928.
        this.shape14Path.lineTo(79.2679F, 82.5899F);
        // From here the curves repeat shape2's lower edge with the same 0.0118 shift: 79.238
        // against 79.2262 at y 80.289.
        this.shape14Path.cubicTo(78.8913F, 81.7631F, 79.0546F, 80.874F, 79.238F, 80.289F);
        this.shape14Path.cubicTo(79.4788F, 79.521F, 79.9181F, 78.7364F, 80.3934F, 78.0375F);
        this.shape14Path.cubicTo(80.494F, 77.8896F, 80.5992F, 77.7414F, 80.708F, 77.5937F);
        this.shape14Path.cubicTo(80.3455F, 77.5879F, 79.9913F, 77.5673F, 79.6586F, 77.5261F);
        this.shape14Path.cubicTo(78.851F, 77.426F, 77.6797F, 77.1585F, 76.9717F, 76.2229F);
        this.shape14Path.cubicTo(76.1403F, 75.1241F, 76.4039F, 73.8037F, 76.9618F, 72.7051F);
        this.shape14Path.cubicTo(77.1905F, 72.2548F, 77.4661F, 71.8313F, 77.7801F, 71.4343F);
        this.shape14Path.lineTo(40.0032F, 66.1352F);
        this.shape14Path.lineTo(41.2382F, 55.2666F);
        this.shape14Path.lineTo(40.1495F, 53.8493F);
        this.shape14Path.cubicTo(40.5931F, 53.5086F, 41.0503F, 53.183F, 41.5101F, 52.8739F);
        // An inner corner at 45.5, 11. The boundary turns back here, so the region forms a frame
        // rather than a solid block.
        this.shape14Path.lineTo(45.5F, 11.0F);
        this.shape14Path.lineTo(86.4616F, 15.6381F);
        this.shape14Path.lineTo(84.0218F, 33.0739F);
        this.shape14Path.lineTo(85.2577F, 35.3581F);
        this.shape14Path.cubicTo(84.6283F, 35.6987F, 84.0689F, 36.0188F, 83.5672F, 36.3225F);
        this.shape14Path.lineTo(78.8068F, 70.3419F);
        this.shape14Path.cubicTo(79.9672F, 69.2901F, 81.4035F, 68.4833F, 82.8685F, 67.9166F);
        this.shape14Path.cubicTo(84.6954F, 67.2099F, 86.7199F, 66.815F, 88.613F, 66.8175F);
        // This endpoint matches shape2's first point, 94.0172, 34.0307, plus about 0.0119 in x.
        this.shape14Path.lineTo(94.0291F, 34.0307F);
        this.shape14Path.lineTo(94.3556F, 31.0485F);
        this.shape14Path.cubicTo(94.475F, 31.0616F, 94.5953F, 31.0757F, 94.7166F, 31.0909F);
        this.shape14Path.lineTo(98.417F, 9.43155F);
        this.shape14Path.close();
        this.shape14Path.setFillType(Path.FillType.WINDING);
        this.shape14Paint.setStyle(Paint.Style.FILL);
        // The accent color is applied here and to the three shapes after it, and to no earlier
        // shape.
        this.shape14Paint.setColor(colorAccent);
        this.paints.add(this.shape14Paint);
        this.shape15Paint = new Paint();
        this.shape15Path = new PathBuilder();
        // A small accent piece bounded by shape3's curve, shifted 0.0118 in x.
        this.shape15Path.moveTo(59.6818F, 80.7732F);
        this.shape15Path.cubicTo(59.8955F, 80.2591F, 60.0001F, 79.8218F, 60.0001F, 79.5F);
        this.shape15Path.cubicTo(60.0001F, 79.2486F, 59.2654F, 79.9029F, 58.4793F, 80.6617F);
        // The closing edge has slope 0.1115 over 1.2025, about 0.0927. It lies on the same line as
        // shape14's straight edges.
        this.shape15Path.lineTo(59.6818F, 80.7732F);
        this.shape15Path.close();
        this.shape15Path.setFillType(Path.FillType.WINDING);
        this.shape15Paint.setStyle(Paint.Style.FILL);
        this.shape15Paint.setColor(colorAccent);
        this.paints.add(this.shape15Paint);
        this.shape16Paint = new Paint();
        this.shape16Path = new PathBuilder();
        // An accent piece that follows shape3's wavy edge, for example 55.057 against 55.0452 at y
        // 79.4061.
        this.shape16Path.moveTo(54.5723F, 80.2993F);
        this.shape16Path.cubicTo(54.6618F, 80.1838F, 54.8455F, 79.8828F, 55.057F, 79.4061F);
        this.shape16Path.cubicTo(56.1427F, 76.9585F, 54.9586F, 77.7581F, 53.5609F, 79.2046F);
        this.shape16Path.lineTo(50.6016F, 79.1337F);
        this.shape16Path.cubicTo(50.5609F, 78.7116F, 50.5625F, 78.2463F, 50.564F, 77.8022F);
        this.shape16Path.cubicTo(50.5693F, 76.219F, 50.5737F, 74.905F, 48.659F, 76.7782F);
        this.shape16Path.cubicTo(48.0308F, 77.3929F, 47.2976F, 78.292F, 46.4676F, 79.5476F);
        // It closes along the same line of slope about 0.0927 (0.7517 over 8.1047) as shapes 14
        // and 15.
        this.shape16Path.lineTo(54.5723F, 80.2993F);
        this.shape16Path.close();
        this.shape16Path.setFillType(Path.FillType.WINDING);
        this.shape16Paint.setStyle(Paint.Style.FILL);
        this.shape16Paint.setColor(colorAccent);
        this.paints.add(this.shape16Paint);
        this.shape17Paint = new Paint();
        this.shape17Path = new PathBuilder();
        // An accent piece that follows shape2's inner curves, such as 86.1826 against 86.1707 at y
        // 78.6687. Its first edge is the only fully straight one.
        this.shape17Path.moveTo(88.0986F, 69.8289F);
        this.shape17Path.lineTo(86.5407F, 78.9478F);
        this.shape17Path.lineTo(86.1826F, 78.6687F);
        this.shape17Path.cubicTo(85.694F, 79.1945F, 84.6493F, 80.2914F, 83.5595F, 80.9678F);
        this.shape17Path.cubicTo(83.0072F, 81.3106F, 82.5958F, 81.447F, 82.3402F, 81.4597F);
        this.shape17Path.cubicTo(81.6183F, 81.4956F, 82.7423F, 79.9184F, 82.874F, 79.7248F);
        this.shape17Path.cubicTo(83.6733F, 78.5497F, 84.7454F, 77.4711F, 85.3628F, 77.0687F);
        // Matches shape2's point 84.3869, 74.3191 plus the 0.0118 shift.
        this.shape17Path.lineTo(84.3987F, 74.3191F);
        this.shape17Path.cubicTo(84.1529F, 74.343F, 83.8924F, 74.3713F, 83.6233F, 74.4005F);
        this.shape17Path.cubicTo(82.4323F, 74.5298F, 81.0691F, 74.6779F, 80.0275F, 74.5488F);
        this.shape17Path.cubicTo(79.5652F, 74.4916F, 79.4162F, 74.4976F, 79.6367F, 74.0634F);
        this.shape17Path.cubicTo(80.3183F, 72.7211F, 81.8883F, 71.5125F, 83.9509F, 70.7145F);
        this.shape17Path.cubicTo(85.3081F, 70.1895F, 86.7617F, 69.8893F, 88.0986F, 69.8289F);
        this.shape17Path.close();
        this.shape17Path.setFillType(Path.FillType.WINDING);
        this.shape17Paint.setStyle(Paint.Style.FILL);
        this.shape17Paint.setColor(colorAccent);
        this.paints.add(this.shape17Paint);
    }

    /**
     * The canvas must be scaled before any path is drawn, because every coordinate is in the 130
     * by 96 unit space.
     */
    @Override
    public final void drawContent(final Canvas canvas) {
        // Maps the 130x96 viewport onto the drawable bounds
        this.scaleToViewport(130.0F, 96.0F, canvas);
        // Paths are filled in numbering order, so a later path covers an earlier one wherever they
        // overlap. Reordering these calls changes which color shows there.
        canvas.drawPath(this.shape1Path.path, this.shape1Paint);
        canvas.drawPath(this.shape2Path.path, this.shape2Paint);
        canvas.drawPath(this.shape3Path.path, this.shape3Paint);
        canvas.drawPath(this.shape4Path.path, this.shape4Paint);
        canvas.drawPath(this.shape5Path.path, this.shape5Paint);
        canvas.drawPath(this.shape6Path.path, this.shape6Paint);
        canvas.drawPath(this.shape7Path.path, this.shape7Paint);
        canvas.drawPath(this.shape8Path.path, this.shape8Paint);
        canvas.drawPath(this.shape9Path.path, this.shape9Paint);
        canvas.drawPath(this.shape10Path.path, this.shape10Paint);
        canvas.drawPath(this.shape11Path.path, this.shape11Paint);
        canvas.drawPath(this.shape12Path.path, this.shape12Paint);
        canvas.drawPath(this.shape13Path.path, this.shape13Paint);
        // The accent shapes are drawn after all thirteen primary shapes, so the accent color shows
        // wherever an accent shape overlaps a primary one.
        canvas.drawPath(this.shape14Path.path, this.shape14Paint);
        canvas.drawPath(this.shape15Path.path, this.shape15Paint);
        canvas.drawPath(this.shape16Path.path, this.shape16Paint);
        // shape17 is the last path drawn, so it sits on top of every other outline.
        canvas.drawPath(this.shape17Path.path,  this.shape17Paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Uses the viewport width of 130 from drawContent. At the intrinsic size, one path unit
        // therefore spans one dp of width.
        return DimenRounding.round(DpConverter.dpToPx(130));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Uses the viewport height of 96 from drawContent, so the intrinsic aspect ratio is 130 to
        // 96, about 1.354.
        return DimenRounding.round(DpConverter.dpToPx(96));
    }
}
