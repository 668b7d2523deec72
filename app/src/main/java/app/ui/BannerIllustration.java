/*
 * Builds a fixed picture of eleven filled shapes from hard-coded path coordinates and paints it
 * onto a Canvas. The constructor traces each outline into its own PathBuilder, gives it a FILL
 * Paint coloured from one of five caller-supplied ARGB ints, and appends that Paint to the
 * inherited paints list. drawContent calls drawAt with 278 and 119 before drawing the paths in
 * shape order, so later shapes cover earlier ones. The intrinsic size reports the same 278 by 119,
 * passed through dpToPx and then toIntPixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Every shape is a public final Paint and PathBuilder pair. Paint colours are fixed once the
 * constructor ends, because no setter is shown.
 */
public final class BannerIllustration extends BasePathDrawable {
    /**
     * Only the shape1 pair is created at declaration, which is why the constructor can use it on
     * its first line. Every other final field must be assigned exactly once in the constructor
     * before it is touched.
     */
    public final Paint shape1Paint = new Paint();
    public final PathBuilder shape1Path = new PathBuilder();
    public final Paint shape10Paint;
    public final PathBuilder shape10Path;
    public final Paint shape11Paint;
    public final PathBuilder shape11Path;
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

    /**
     * The parameter order does not follow shape numbering, so callers must pass shape8, shape1,
     * shape9, shape2 and then shape10 colours. Five colours serve eleven shapes: shapes 3 to 6
     * reuse the shape2 colour, shape7 reuses the shape8 colour, and shape11 reuses the shape10
     * colour.
     */
    public BannerIllustration(final int shape8ArgbColor,
                              final int shape1ArgbColor,
                              final int shape9ArgbColor,
                              final int shape2ArgbColor,
                              final int shape10ArgbColor) {
        // Shape1 is a four-curve closed patch spanning roughly x 104 to 185 and y 31 to 98. It is
        // drawn first and sits largely inside shape8's outline, so shape8's hollow centre lets it
        // show through.
        this.shape1Path.moveTo(104.951F, 49.1894F);
        this.shape1Path.cubicTo(104.035F, 49.8593F, 114.81F, 82.0466F, 120.311F, 98.0566F);
        this.shape1Path.cubicTo(141.124F, 92.0411F, 182.973F, 79.6635F, 183.87F, 78.2761F);
        this.shape1Path.cubicTo(184.992F, 76.5419F, 180.344F, 32.4214F, 178.445F, 31.8427F);
        this.shape1Path.cubicTo(176.545F, 31.2639F, 106.096F, 48.3519F, 104.951F, 49.1894F);
        this.shape1Path.close();
        this.shape1Path.setFillType(Path.FillType.WINDING);
        this.shape1Paint.setStyle(Paint.Style.FILL);
        this.shape1Paint.setColor(shape1ArgbColor);
        // Each shape's paint is appended right after it is configured, so the list ends with
        // exactly eleven paints in shape order, from shape1Paint through shape11Paint.
        this.paints.add(this.shape1Paint);

        this.shape2Paint = new Paint();
        this.shape2Path = new PathBuilder();
        // Shape2 is a single closed loop whose last two curves run out to a point near (97.9,
        // 56.8) and back. That makes a pointed extension off the main body on its right side.
        this.shape2Path.moveTo(91.6328F, 53.114F);
        this.shape2Path.cubicTo(93.5272F, 52.3807F, 97.3159F, 50.5841F, 97.3159F, 49.2642F);
        this.shape2Path.cubicTo(97.3159F, 47.6142F, 92.3661F, 34.6897F, 89.2495F, 34.4147F);
        this.shape2Path.cubicTo(86.133F, 34.1397F, 68.5336F, 43.3977F, 67.8003F, 44.956F);
        this.shape2Path.cubicTo(67.067F, 46.5143F, 76.325F, 60.8138F, 78.4332F, 61.0888F);
        this.shape2Path.cubicTo(80.1199F, 61.3088F, 85.308F, 58.0639F, 87.6913F, 56.414F);
        this.shape2Path.cubicTo(89.6467F, 57.1931F, 93.6494F, 58.0639F, 97.8659F, 56.7807F);
        this.shape2Path.cubicTo(95.0793F, 56.4873F, 92.5494F, 54.214F, 91.6328F, 53.114F);
        this.shape2Path.close();
        this.shape2Path.setFillType(Path.FillType.WINDING);
        this.shape2Paint.setStyle(Paint.Style.FILL);
        this.shape2Paint.setColor(shape2ArgbColor);
        this.paints.add(this.shape2Paint);

        this.shape3Paint = new Paint();
        this.shape3Path = new PathBuilder();
        // Shapes 3 to 6 are small four-corner quads, each about 3 units thick, placed just below
        // shape2 and all filled with the shape2 colour. Each one returns to its start point before
        // close(), so that final lineTo adds no area.
        this.shape3Path.moveTo(90.5193F, 83.6683F);
        this.shape3Path.lineTo(88.7068F, 77.5433F);
        this.shape3Path.lineTo(91.7753F, 76.6353F);
        this.shape3Path.lineTo(93.5878F, 82.7603F);
        this.shape3Path.lineTo(90.5193F, 83.6683F);
        this.shape3Path.close();
        this.shape3Path.setFillType(Path.FillType.WINDING);
        this.shape3Paint.setStyle(Paint.Style.FILL);
        this.shape3Paint.setColor(shape2ArgbColor);
        this.paints.add(this.shape3Paint);

        this.shape4Paint = new Paint();
        this.shape4Path = new PathBuilder();
        this.shape4Path.moveTo(100.676F, 85.5962F);
        this.shape4Path.lineTo(94.989F, 86.7212F);
        this.shape4Path.lineTo(94.368F, 83.582F);
        this.shape4Path.lineTo(100.056F, 82.457F);
        this.shape4Path.lineTo(100.676F, 85.5962F);
        this.shape4Path.close();
        this.shape4Path.setFillType(Path.FillType.WINDING);
        this.shape4Paint.setStyle(Paint.Style.FILL);
        this.shape4Paint.setColor(shape2ArgbColor);
        this.paints.add(this.shape4Paint);

        this.shape5Paint = new Paint();
        this.shape5Path = new PathBuilder();
        this.shape5Path.moveTo(90.5187F, 87.682F);
        this.shape5Path.lineTo(85.9562F, 88.1195F);
        this.shape5Path.lineTo(85.6508F, 84.9341F);
        this.shape5Path.lineTo(90.2133F, 84.4966F);
        this.shape5Path.lineTo(90.5187F, 87.682F);
        this.shape5Path.close();
        this.shape5Path.setFillType(Path.FillType.WINDING);
        this.shape5Paint.setStyle(Paint.Style.FILL);
        this.shape5Paint.setColor(shape2ArgbColor);
        this.paints.add(this.shape5Paint);

        this.shape6Paint = new Paint();
        this.shape6Path = new PathBuilder();
        this.shape6Path.moveTo(91.3508F, 88.1685F);
        this.shape6Path.lineTo(92.1008F, 92.606F);
        this.shape6Path.lineTo(95.2561F, 92.0728F);
        this.shape6Path.lineTo(94.5061F, 87.6353F);
        this.shape6Path.lineTo(91.3508F, 88.1685F);
        this.shape6Path.close();
        this.shape6Path.setFillType(Path.FillType.WINDING);
        this.shape6Paint.setStyle(Paint.Style.FILL);
        this.shape6Paint.setColor(shape2ArgbColor);
        this.paints.add(this.shape6Paint);

        this.shape7Paint = new Paint();
        this.shape7Path = new PathBuilder();
        // Shape7 is a bent band about 3.5 units thick, traced out along one edge and back along
        // the other. It runs from near (176, 38) down to (153, 59) and then across to near (117,
        // 49), inside shape8's hollow.
        this.shape7Path.moveTo(153.825F, 61.3683F);
        this.shape7Path.lineTo(176.54F, 39.1546F);
        this.shape7Path.lineTo(174.001F, 36.5585F);
        this.shape7Path.lineTo(152.785F, 57.3058F);
        this.shape7Path.lineTo(117.184F, 47.3238F);
        this.shape7Path.lineTo(116.204F, 50.8201F);
        this.shape7Path.lineTo(153.825F, 61.3683F);
        this.shape7Path.close();
        this.shape7Path.setFillType(Path.FillType.WINDING);
        this.shape7Paint.setStyle(Paint.Style.FILL);
        this.shape7Paint.setColor(shape8ArgbColor);
        this.paints.add(this.shape7Paint);

        this.shape8Paint = new Paint();
        this.shape8Path = new PathBuilder();
        // The first subpath traces shape8's outer edge. The second subpath, starting at (111.036,
        // 44.1718), traces an inner edge a few units inside it.
        this.shape8Path.moveTo(170.06F, 26.1278F);
        this.shape8Path.cubicTo(149.851F, 30.6265F, 129.431F, 34.953F, 109.564F, 40.8177F);
        this.shape8Path.cubicTo(107.357F, 41.4692F, 107.039F, 42.9344F, 107.484F, 44.9291F);
        this.shape8Path.cubicTo(111.2F, 61.5807F, 117.758F, 77.8927F, 123.289F, 93.9893F);
        this.shape8Path.cubicTo(144.537F, 87.848F, 167.823F, 82.3416F, 187.655F, 72.2866F);
        this.shape8Path.cubicTo(189.429F, 71.3872F, 189.479F, 69.6743F, 189.467F, 67.856F);
        this.shape8Path.cubicTo(189.38F, 54.4291F, 188.286F, 40.2547F, 185.145F, 27.1447F);
        this.shape8Path.cubicTo(183.588F, 20.6462F, 174.544F, 25.1297F, 170.06F, 26.1278F);
        this.shape8Path.close();
        this.shape8Path.moveTo(111.036F, 44.1718F);
        this.shape8Path.cubicTo(130.748F, 38.5532F, 150.849F, 34.1245F, 170.849F, 29.6722F);
        this.shape8Path.cubicTo(172.341F, 29.34F, 181.3F, 26.6775F, 181.614F, 27.9908F);
        this.shape8Path.cubicTo(184.69F, 40.8284F, 185.75F, 54.7313F, 185.836F, 67.8796F);
        this.shape8Path.cubicTo(185.839F, 68.4057F, 185.831F, 68.8275F, 185.815F, 69.1458F);
        this.shape8Path.cubicTo(166.942F, 78.2041F, 145.606F, 83.6538F, 125.6F, 89.5373F);
        this.shape8Path.cubicTo(120.5F, 74.6457F, 114.494F, 59.5634F, 111.036F, 44.1718F);
        this.shape8Path.close();
        // EVEN_ODD leaves the area enclosed by both subpaths unfilled, so shape8 paints only a
        // band between the two edges. Under WINDING, that centre would fill if the two contours
        // ran the same direction, hiding shape1 and shape7 beneath.
        this.shape8Path.setFillType(Path.FillType.EVEN_ODD);
        this.shape8Paint.setStyle(Paint.Style.FILL);
        this.shape8Paint.setColor(shape8ArgbColor);
        this.paints.add(this.shape8Paint);

        this.shape9Paint = new Paint();
        this.shape9Path = new PathBuilder();
        // Shape9 is a closed four-curve loop spanning about x 164 to 191 and y 13 to 38. It
        // overlaps shape8's top-right corner and covers it, because it is drawn later.
        this.shape9Path.moveTo(175.14F, 37.8377F);
        this.shape9Path.cubicTo(181.734F, 39.0896F, 189.119F, 34.9526F, 190.371F, 28.3578F);
        this.shape9Path.cubicTo(191.623F, 21.763F, 187.738F, 15.8403F, 181.144F, 14.5884F);
        this.shape9Path.cubicTo(174.549F, 13.3365F, 166.717F, 17.0352F, 165.465F, 23.63F);
        this.shape9Path.cubicTo(164.214F, 30.2248F, 168.545F, 36.5858F, 175.14F, 37.8377F);
        this.shape9Path.close();
        this.shape9Path.setFillType(Path.FillType.WINDING);
        this.shape9Paint.setStyle(Paint.Style.FILL);
        this.shape9Paint.setColor(shape9ArgbColor);
        this.paints.add(this.shape9Paint);

        this.shape10Paint = new Paint();
        this.shape10Path = new PathBuilder();
        // The shape10 triangle lies within shape2's bounds, about x 77 to 88 and y 44 to 54. It is
        // visible on shape2 only because it is drawn after it.
        this.shape10Path.moveTo(88.1496F, 45.0939F);
        this.shape10Path.lineTo(76.7375F, 43.6731F);
        this.shape10Path.lineTo(82.2832F, 53.6186F);
        this.shape10Path.lineTo(88.1496F, 45.0939F);
        this.shape10Path.close();
        this.shape10Path.setFillType(Path.FillType.WINDING);
        this.shape10Paint.setStyle(Paint.Style.FILL);
        this.shape10Paint.setColor(shape10ArgbColor);
        this.paints.add(this.shape10Paint);

        this.shape11Paint = new Paint();
        this.shape11Path = new PathBuilder();
        // Shape11 is a mixed line-and-curve outline spanning about x 173 to 182 and y 18 to 34,
        // entirely within shape9's area. It shares shape10's paint colour and must stay after
        // shape9 in drawContent to remain visible.
        this.shape11Path.moveTo(174.944F, 24.7421F);
        this.shape11Path.lineTo(177.202F, 22.8831F);
        this.shape11Path.lineTo(176.352F, 30.3329F);
        this.shape11Path.cubicTo(174.886F, 30.2656F, 173.728F, 30.2196F, 173.49F, 30.2196F);
        this.shape11Path.lineTo(173.498F, 33.4196F);
        this.shape11Path.cubicTo(176.416F, 33.4662F, 179.346F, 33.6579F, 182.257F, 33.8535F);
        this.shape11Path.lineTo(182.472F, 30.6607F);
        this.shape11Path.cubicTo(181.671F, 30.6069F, 180.637F, 30.5477F, 179.555F, 30.4905F);
        this.shape11Path.lineTo(180.829F, 19.3133F);
        this.shape11Path.lineTo(178.222F, 17.897F);
        this.shape11Path.lineTo(172.91F, 22.272F);
        this.shape11Path.lineTo(174.944F, 24.7421F);
        this.shape11Path.close();
        this.shape11Path.setFillType(Path.FillType.WINDING);
        this.shape11Paint.setStyle(Paint.Style.FILL);
        this.shape11Paint.setColor(shape10ArgbColor);
        this.paints.add(this.shape11Paint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // drawAt receives the same 278 and 119 that getIntrinsicWidth and getIntrinsicHeight use,
        // and it runs before any path is drawn.
        this.drawAt(278.0f, 119.0f, canvas);
        // Paths are drawn in painter's order. Reordering these calls changes which shapes hide
        // which, for example moving shape9 ahead of shape8, or shape11 ahead of shape9.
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
    }

    @Override
    public final int getIntrinsicHeight() {
        // The figure 119 must match the height given to drawAt in drawContent, just as 278 in
        // getIntrinsicWidth matches the width.
        return DimenUtils3.toIntPixels(DpConverter.dpToPx(119));
    }

    @Override
    public final int getIntrinsicWidth() {
        return DimenUtils3.toIntPixels(DpConverter.dpToPx(278));
    }
}
