/*
 * Builds a fixed picture from twelve filled outlines in a 278 by 119 coordinate box and paints it
 * with five caller-chosen colors plus white. The constructor traces each outline once into its own
 * PathBuilder, pairs it with a fill Paint and adds that Paint to the inherited paints collection;
 * nothing rebuilds the paths later. drawContent first calls scaleCanvas with the same 278 by 119
 * size, then draws the twelve paths in a fixed order, so later shapes cover earlier ones where
 * they overlap. The intrinsic size reports that box converted from dp to pixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

/**
 * Draws a fixed 278x119 vector image built from filled paths.
 */
public final class BrandLogoDrawable3 extends BasePathDrawable {
    /**
     * Each of the twelve Paint fields is paired by name with one PathBuilder field and is used
     * only for that path in drawContent.
     */
    public final Paint paintOuter = new Paint();
    public final Paint paintWing1;
    public final Paint paintWing2;
    public final Paint paintAccent1;
    public final Paint paintAccent2;
    public final Paint paintAccent3;
    public final Paint paintAccent4;
    public final Paint paintDetail;
    public final Paint paintBand1;
    public final Paint paintBand2;
    public final Paint paintLeaf;
    public final Paint paintHighlight;

    public final PathBuilder pathOuter = new PathBuilder();
    public final PathBuilder pathWing1;
    public final PathBuilder pathWing2;
    public final PathBuilder pathAccent1;
    public final PathBuilder pathAccent2;
    public final PathBuilder pathAccent3;
    public final PathBuilder pathAccent4;
    public final PathBuilder pathDetail;
    public final PathBuilder pathBand1;
    public final PathBuilder pathBand2;
    public final PathBuilder pathLeaf;
    public final PathBuilder pathHighlight;

    /**
     * Five colors fill eleven paths: outerColor fills the outer, wing1 and wing2 shapes,
     * accentColor the four accent shapes, detailColor the detail shape, bandColor both bands and
     * leafColor the leaf outline. The highlight ignores the arguments. Color ints go straight to
     * Paint.setColor, so alpha comes from the top byte and a zero alpha byte draws nothing
     * visible.
     */
    public BrandLogoDrawable3(int leafColor, int bandColor,
                              int outerColor, int accentColor, int detailColor) {
        // Every coordinate below lies inside the 0 to 278 by 0 to 119 box used by scaleCanvas and
        // the intrinsic size; points beyond it would fall outside the area those report.
        pathOuter.moveTo(73.5F, 18F);
        pathOuter.cubicTo(63.5001F, 47.5F, 64.0001F, 64F, 67F, 81F);
        pathOuter.lineTo(76.5F, 78.5F);
        pathOuter.lineTo(67F, 101.5F);
        pathOuter.lineTo(46F, 85F);
        pathOuter.lineTo(56F, 83F);
        // The final curve ends exactly at the start point 73.5,18, so close() adds no extra edge
        // and only joins the contour for filling.
        pathOuter.cubicTo(51.1351F, 61.9187F, 58.7006F, 33.6701F, 73.5F, 18F);
        pathOuter.close();
        // WINDING fills every point the contour circles; for a single contour like this one it
        // gives the same result as EVEN_ODD.
        pathOuter.setFillType(Path.FillType.WINDING);
        paintOuter.setStyle(Paint.Style.FILL);
        paintOuter.setColor(outerColor);
        // Paints are added in the same order the paths are drawn in drawContent, each after its
        // style and color are set.
        paints.add(paintOuter);

        paintWing1 = new Paint();
        pathWing1 = new PathBuilder();
        pathWing1.moveTo(98.4238F, 86.0176F);
        pathWing1.cubicTo(95.5366F, 89.4516F, 92.0783F, 92.2095F, 88F, 94F);
        pathWing1.cubicTo(91.334F, 88.3667F, 93.7935F, 82.9706F, 95.5713F, 77.7949F);
        // The lineTo back to the start makes the closing edge zero length; the wing2, accent2,
        // accent3 and highlight shapes repeat this pattern.
        pathWing1.lineTo(98.4238F, 86.0176F);
        pathWing1.close();
        pathWing1.setFillType(Path.FillType.WINDING);
        paintWing1.setStyle(Paint.Style.FILL);
        paintWing1.setColor(outerColor);
        paints.add(paintWing1);

        paintWing2 = new Paint();
        pathWing2 = new PathBuilder();
        pathWing2.moveTo(118.5F, 28.5F);
        pathWing2.lineTo(108.5F, 30.5F);
        pathWing2.cubicTo(108.883F, 32.1596F, 109.204F, 33.8958F, 109.464F, 35.6904F);
        pathWing2.lineTo(98.5371F, 38.9463F);
        pathWing2.cubicTo(98.2261F, 36.7498F, 97.8709F, 34.6019F, 97.5F, 32.5F);
        pathWing2.lineTo(88F, 35F);
        pathWing2.lineTo(97.5F, 12F);
        pathWing2.lineTo(118.5F, 28.5F);
        pathWing2.close();
        pathWing2.setFillType(Path.FillType.WINDING);
        paintWing2.setStyle(Paint.Style.FILL);
        paintWing2.setColor(outerColor);
        paints.add(paintWing2);

        paintAccent1 = new Paint();
        pathAccent1 = new PathBuilder();
        // The curve's first control point repeats the current point 213.725,35.026, so the curve
        // leaves that corner heading toward the second control point.
        pathAccent1.moveTo(216.923F, 35.1334F);
        pathAccent1.lineTo(213.725F, 35.026F);
        pathAccent1.cubicTo(213.725F, 35.026F, 215.779F, 27.4184F, 216.822F, 23.9209F);
        pathAccent1.lineTo(219.889F, 24.8353F);
        pathAccent1.lineTo(216.923F, 35.1334F);
        pathAccent1.close();
        pathAccent1.setFillType(Path.FillType.WINDING);
        paintAccent1.setStyle(Paint.Style.FILL);
        paintAccent1.setColor(accentColor);
        paints.add(paintAccent1);

        paintAccent2 = new Paint();
        pathAccent2 = new PathBuilder();
        // Accents 2 and 3 are four-corner shapes with straight edges only; moving the first corner
        // also requires changing the final lineTo, or the closing edge stops being zero length and
        // changes the outline.
        pathAccent2.moveTo(222.71F, 39.1284F);
        pathAccent2.lineTo(228.051F, 33.6854F);
        pathAccent2.lineTo(225.767F, 31.4442F);
        pathAccent2.lineTo(220.426F, 36.8872F);
        pathAccent2.lineTo(222.71F, 39.1284F);
        pathAccent2.close();
        pathAccent2.setFillType(Path.FillType.WINDING);
        paintAccent2.setStyle(Paint.Style.FILL);
        paintAccent2.setColor(accentColor);
        paints.add(paintAccent2);

        paintAccent3 = new Paint();
        pathAccent3 = new PathBuilder();
        pathAccent3.moveTo(234.028F, 43.6904F);
        pathAccent3.lineTo(224.916F, 45.1964F);
        pathAccent3.lineTo(224.395F, 42.0393F);
        pathAccent3.lineTo(233.506F, 40.5332F);
        pathAccent3.lineTo(234.028F, 43.6904F);
        pathAccent3.close();
        pathAccent3.setFillType(Path.FillType.WINDING);
        paintAccent3.setStyle(Paint.Style.FILL);
        paintAccent3.setColor(accentColor);
        paints.add(paintAccent3);

        paintAccent4 = new Paint();
        pathAccent4 = new PathBuilder();
        // Four cubics run around a loop ending back at 193.233,54.2776, giving a rounded blob in
        // accentColor.
        pathAccent4.moveTo(193.233F, 54.2776F);
        pathAccent4.cubicTo(193.46F, 49.5665F, 196.593F, 39.9523F, 207.304F, 39.1842F);
        pathAccent4.cubicTo(220.693F, 38.224F, 223F, 51.3687F, 222.411F, 56.0196F);
        pathAccent4.cubicTo(221.823F, 60.6706F, 216.908F, 69.7612F, 207.027F, 69.7692F);
        pathAccent4.cubicTo(197.147F, 69.7773F, 192.014F, 59.7415F, 193.233F, 54.2776F);
        pathAccent4.close();
        pathAccent4.setFillType(Path.FillType.WINDING);
        paintAccent4.setStyle(Paint.Style.FILL);
        paintAccent4.setColor(accentColor);
        paints.add(paintAccent4);

        paintDetail = new Paint();
        pathDetail = new PathBuilder();
        // This first contour mixes straight steps and curves; two more closed contours follow in
        // the same path.
        pathDetail.moveTo(205.014F, 61.1071F);
        pathDetail.lineTo(204.392F, 63.1519F);
        pathDetail.lineTo(207.453F, 64.0828F);
        pathDetail.lineTo(207.997F, 62.295F);
        pathDetail.cubicTo(215.166F, 63.7431F, 216.22F, 55.4785F, 211.053F, 52.2434F);
        pathDetail.lineTo(211.834F, 49.6753F);
        pathDetail.cubicTo(212.125F, 49.9851F, 212.364F, 50.3092F, 212.53F, 50.6109F);
        pathDetail.lineTo(215.335F, 49.0703F);
        pathDetail.cubicTo(214.815F, 48.1238F, 213.94F, 47.1093F, 212.851F, 46.3304F);
        pathDetail.lineTo(213.39F, 44.5584F);
        pathDetail.lineTo(210.329F, 43.6274F);
        pathDetail.lineTo(209.891F, 45.0677F);
        pathDetail.cubicTo(203.791F, 44.1283F, 202.134F, 51.3666F, 207.252F, 53.7454F);
        pathDetail.lineTo(205.986F, 57.9088F);
        pathDetail.cubicTo(205.263F, 57.3661F, 204.544F, 56.6432F, 203.889F, 55.7129F);
        pathDetail.lineTo(201.273F, 57.5561F);
        pathDetail.cubicTo(202.36F, 59.0992F, 203.654F, 60.2881F, 205.014F, 61.1071F);
        pathDetail.close();
        // Second contour: with EVEN_ODD set below, points covered by both this contour and the
        // first are counted twice and left unfilled, cutting an opening into the shape.
        pathDetail.moveTo(208.935F, 59.2092F);
        pathDetail.cubicTo(211.515F, 59.5606F, 212.047F, 56.8875F, 210.081F, 55.4423F);
        pathDetail.lineTo(208.935F, 59.2092F);
        pathDetail.close();
        pathDetail.moveTo(208.21F, 50.5963F);
        pathDetail.lineTo(208.936F, 48.2074F);
        pathDetail.cubicTo(206.966F, 48.3291F, 206.756F, 49.7045F, 208.21F, 50.5963F);
        pathDetail.close();
        // EVEN_ODD, unlike the WINDING shapes, is what turns the inner contours into openings;
        // under WINDING they would fill whenever they wind the same way as the outer contour.
        pathDetail.setFillType(Path.FillType.EVEN_ODD);
        paintDetail.setStyle(Paint.Style.FILL);
        paintDetail.setColor(detailColor);
        paints.add(paintDetail);

        paintBand1 = new Paint();
        pathBand1 = new PathBuilder();
        // Band1 and band2 both take bandColor and are drawn before the leaf, so the leaf outline
        // paints over them wherever they overlap.
        pathBand1.moveTo(95.057F, 67.5818F);
        pathBand1.cubicTo(92.4536F, 60.0729F, 88.395F, 53.2853F, 98.4251F, 49.6235F);
        pathBand1.cubicTo(105.751F, 46.9489F, 156.568F, 33.3433F, 161.918F, 32.1804F);
        pathBand1.cubicTo(170.952F, 30.2166F, 175.115F, 35.8392F, 177.723F, 43.6683F);
        pathBand1.cubicTo(174.812F, 45.1499F, 122.025F, 60.0539F, 95.057F, 67.5818F);
        pathBand1.close();
        pathBand1.setFillType(Path.FillType.WINDING);
        paintBand1.setStyle(Paint.Style.FILL);
        paintBand1.setColor(bandColor);
        paints.add(paintBand1);

        paintBand2 = new Paint();
        pathBand2 = new PathBuilder();
        pathBand2.moveTo(97.8084F, 75.5315F);
        pathBand2.cubicTo(100.383F, 82.9816F, 102.632F, 90.5359F, 105.17F, 97.9989F);
        pathBand2.cubicTo(107.146F, 103.813F, 111.682F, 104.744F, 117.031F, 103.348F);
        pathBand2.cubicTo(122.38F, 101.953F, 177.035F, 85.5562F, 183.082F, 82.8816F);
        pathBand2.cubicTo(189.129F, 80.207F, 187.385F, 74.9741F, 186.571F, 72.7646F);
        pathBand2.cubicTo(186.068F, 71.4005F, 183.393F, 61.9243F, 180.627F, 52.8477F);
        pathBand2.cubicTo(180.201F, 51.8387F, 179.598F, 52.114F, 177.849F, 52.2981F);
        pathBand2.cubicTo(176.083F, 52.484F, 123.807F, 67.8485F, 97.8084F, 75.5315F);
        pathBand2.close();
        pathBand2.setFillType(Path.FillType.WINDING);
        paintBand2.setStyle(Paint.Style.FILL);
        paintBand2.setColor(bandColor);
        paints.add(paintBand2);

        paintLeaf = new Paint();
        pathLeaf = new PathBuilder();
        // The leaf is two closed contours: this inner loop and a larger one starting at
        // 181.362,30.8761 that is traced around it.
        pathLeaf.moveTo(166.301F, 26.7344F);
        pathLeaf.cubicTo(145.26F, 31.3089F, 123.191F, 36.7455F, 102.974F, 44.1264F);
        pathLeaf.cubicTo(100.017F, 45.2059F, 96.0593F, 47.2979F, 97.4167F, 51.0307F);
        pathLeaf.cubicTo(102.173F, 64.1097F, 106.21F, 77.3232F, 110.684F, 90.4838F);
        pathLeaf.cubicTo(112.26F, 95.1183F, 116.263F, 95.9383F, 120.627F, 94.7999F);
        pathLeaf.cubicTo(142.374F, 89.1268F, 165.8F, 83.545F, 186.435F, 74.4183F);
        pathLeaf.cubicTo(192.728F, 71.6348F, 188.235F, 63.6592F, 186.881F, 59.0438F);
        pathLeaf.cubicTo(184.232F, 50.0098F, 181.819F, 40.8134F, 178.382F, 32.0437F);
        pathLeaf.cubicTo(176.001F, 25.9672F, 172.08F, 25.4779F, 166.301F, 26.7344F);
        pathLeaf.close();
        // Second loop of the leaf, following the first loop's shape a few units further out on
        // each side.
        pathLeaf.moveTo(181.362F, 30.8761F);
        pathLeaf.cubicTo(184.879F, 39.8498F, 187.348F, 49.2598F, 190.058F, 58.504F);
        pathLeaf.cubicTo(191.959F, 64.9882F, 196.21F, 73.5936F, 187.729F, 77.3448F);
        pathLeaf.cubicTo(166.932F, 86.5433F, 143.351F, 92.179F, 121.435F, 97.8962F);
        pathLeaf.cubicTo(115.467F, 99.4531F, 109.774F, 97.747F, 107.655F, 91.5139F);
        pathLeaf.cubicTo(103.194F, 78.395F, 99.1472F, 65.1533F, 94.4093F, 52.1243F);
        pathLeaf.cubicTo(92.3871F, 46.5631F, 97.1477F, 42.8468F, 101.876F, 41.1204F);
        pathLeaf.cubicTo(122.291F, 33.6673F, 144.561F, 28.1925F, 165.806F, 23.5673F);
        pathLeaf.cubicTo(173.016F, 21.9974F, 178.453F, 23.4537F, 181.362F, 30.8761F);
        pathLeaf.close();
        // With EVEN_ODD the area inside both loops is left empty, so only the strip between them
        // is filled, giving an outline rather than a solid shape.
        pathLeaf.setFillType(Path.FillType.EVEN_ODD);
        paintLeaf.setStyle(Paint.Style.FILL);
        paintLeaf.setColor(leafColor);
        paints.add(paintLeaf);

        paintHighlight = new Paint();
        pathHighlight = new PathBuilder();
        // This four-corner patch spans about x 165 to 181 and y 65 to 77 and is drawn last, on top
        // of anything drawn before it in that region.
        pathHighlight.moveTo(165.09F, 69.0468F);
        pathHighlight.lineTo(167.733F, 76.663F);
        pathHighlight.lineTo(181.255F, 71.6892F);
        pathHighlight.lineTo(179.079F, 65.3164F);
        pathHighlight.lineTo(165.09F, 69.0468F);
        pathHighlight.close();
        pathHighlight.setFillType(Path.FillType.WINDING);
        paintHighlight.setStyle(Paint.Style.FILL);
        // White is fixed here rather than taken from a constructor argument, so this patch stays
        // white under any color choice.
        paintHighlight.setColor(Color.WHITE);
        paints.add(paintHighlight);
    }

    @Override
    public final int getIntrinsicWidth() {
        // dpToPx converts 278 dp to pixels and roundToInt rounds to the nearest whole pixel with
        // ties going up, so a result of 834.5 gives 835; 278 matches the width passed to
        // scaleCanvas.
        return MathKt.roundToInt(DpConverter2.dpToPx(278));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Same conversion with 119, keeping the 278 to 119 ratio apart from rounding.
        return MathKt.roundToInt(DpConverter2.dpToPx(119));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // scaleCanvas gets the same 278 by 119 size the paths were traced in and runs before any
        // drawPath, so every path is drawn under whatever transform it sets up.
        scaleCanvas(278, 119, canvas);
        // Back-to-front order: outer and wings, accents, detail, bands, leaf, then highlight;
        // reordering changes which shape covers another where they overlap.
        canvas.drawPath(pathOuter.path, paintOuter);
        canvas.drawPath(pathWing1.path, paintWing1);
        canvas.drawPath(pathWing2.path, paintWing2);
        canvas.drawPath(pathAccent1.path, paintAccent1);
        canvas.drawPath(pathAccent2.path, paintAccent2);
        canvas.drawPath(pathAccent3.path, paintAccent3);
        canvas.drawPath(pathAccent4.path, paintAccent4);
        // The detail shape lies within the area of the accent4 blob, so it must come after accent4
        // to show on top of it.
        canvas.drawPath(pathDetail.path, paintDetail);
        canvas.drawPath(pathBand1.path, paintBand1);
        canvas.drawPath(pathBand2.path, paintBand2);
        canvas.drawPath(pathLeaf.path, paintLeaf);
        // The white highlight is drawn last and so covers every earlier shape where they overlap.
        canvas.drawPath(pathHighlight.path, paintHighlight);
    }
}
