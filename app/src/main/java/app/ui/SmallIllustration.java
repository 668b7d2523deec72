/*
 * Draws a fixed five-shape picture from hard-coded coordinates, using two caller colours: a
 * background colour for one triangle and a primary colour for everything else. The constructor
 * builds each filled path and appends its Paint to the inherited paints list. drawContent calls
 * drawAt with 130 and 96 and then draws the paths in order. The intrinsic size reports 130 by 96
 * through dpToPx and toIntPixels.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class SmallIllustration extends BasePathDrawable {
    public final Paint shape1Paint = new Paint();
    public final PathBuilder shape1Path = new PathBuilder();
    public final Paint shape2Paint;
    public final PathBuilder shape2Path;
    public final Paint shape3Paint;
    public final PathBuilder shape3Path;
    public final Paint shape4Paint;
    public final PathBuilder shape4Path;
    public final Paint shape5Paint;
    public final PathBuilder shape5Path;

    /**
     * Only shape1 takes backgroundArgbColor. Shapes 2 to 5 all use primaryArgbColor, so swapping
     * the arguments recolours the whole drawing.
     */
    public SmallIllustration(final int primaryArgbColor, final int backgroundArgbColor) {
        // The triangle spans about x 57 to 84 and y 35 to 62. This lies inside the hole of the
        // shape2 frame, so the frame drawn afterwards does not cover it.
        this.shape1Path.moveTo(56.6504F, 35.3077F);
        this.shape1Path.lineTo(61.1836F, 61.9403F);
        this.shape1Path.lineTo(83.8496F, 45.2241F);
        this.shape1Path.lineTo(56.6504F, 35.3077F);
        this.shape1Path.close();
        this.shape1Path.setFillType(Path.FillType.WINDING);
        this.shape1Paint.setStyle(Paint.Style.FILL);
        this.shape1Paint.setColor(backgroundArgbColor);
        this.paints.add(this.shape1Paint);

        this.shape2Paint = new Paint();
        this.shape2Path = new PathBuilder();
        this.shape2Path.moveTo(105.043F, 70.2393F);
        this.shape2Path.lineTo(33.9746F, 76.7471F);
        this.shape2Path.lineTo(26.792F, 28.332F);
        this.shape2Path.lineTo(103.448F, 18.4248F);
        this.shape2Path.lineTo(105.043F, 70.2393F);
        this.shape2Path.close();
        // Shape2 uses WINDING, yet the inner contour becomes a hole because it runs opposite to
        // the outer one. Shoelace sums come out near +7450 for the outer contour and near −6060
        // for the inner, so winding numbers cancel to zero inside. Reversing the inner point order
        // would fill the whole quad.
        this.shape2Path.moveTo(30.207F, 30.915F);
        this.shape2Path.lineTo(36.5244F, 73.5F);
        this.shape2Path.lineTo(101.957F, 67.5078F);
        this.shape2Path.lineTo(100.552F, 21.8232F);
        this.shape2Path.lineTo(30.207F, 30.915F);
        this.shape2Path.close();
        this.shape2Path.setFillType(Path.FillType.WINDING);
        this.shape2Paint.setStyle(Paint.Style.FILL);
        this.shape2Paint.setColor(primaryArgbColor);
        this.paints.add(this.shape2Paint);

        this.shape3Paint = new Paint();
        this.shape3Path = new PathBuilder();
        // Shape3's outer contour mixes straight segments with curves, running from (4.8, 23.1) and
        // around to close back at its start.
        this.shape3Path.moveTo(4.81051F, 23.1343F);
        this.shape3Path.lineTo(7.75287F, 23.7195F);
        this.shape3Path.cubicTo(6.87108F, 28.1528F, 8.78659F, 33.0761F, 13.4438F, 34.2044F);
        this.shape3Path.cubicTo(13.3995F, 30.3393F, 18.1641F, 25.676F, 21.6803F, 29.0508F);
        this.shape3Path.cubicTo(24.4356F, 31.6954F, 20.3109F, 36.0757F, 17.6964F, 36.9855F);
        this.shape3Path.cubicTo(18.7888F, 38.1835F, 20.7576F, 39.4653F, 24.1059F, 40.4999F);
        this.shape3Path.lineTo(23.2203F, 43.3662F);
        this.shape3Path.cubicTo(19.8516F, 42.3253F, 16.0831F, 40.6175F, 14.3029F, 37.3779F);
        this.shape3Path.cubicTo(7.31301F, 36.7762F, 3.50266F, 29.7096F, 4.81051F, 23.1343F);
        this.shape3Path.close();
        // The small second loop, spanning about x 16 to 20 and y 30 to 34, is left unfilled by
        // EVEN_ODD, cutting a hole through shape3.
        this.shape3Path.moveTo(18.1504F, 31.1677F);
        this.shape3Path.cubicTo(20.0943F, 30.1271F, 18.0779F, 33.7778F, 16.445F, 34.2348F);
        this.shape3Path.cubicTo(16.4076F, 33.019F, 17.0651F, 31.7487F, 18.1504F, 31.1677F);
        this.shape3Path.close();
        this.shape3Path.setFillType(Path.FillType.EVEN_ODD);
        this.shape3Paint.setStyle(Paint.Style.FILL);
        this.shape3Paint.setColor(primaryArgbColor);
        this.paints.add(this.shape3Paint);

        this.shape4Paint = new Paint();
        this.shape4Path = new PathBuilder();
        // Shapes 4 and 5 are thin quads about 3 units thick, placed to the right of the frame
        // beyond x 110.
        this.shape4Path.moveTo(119.363F, 42.9155F);
        this.shape4Path.lineTo(112.313F, 48.7773F);
        this.shape4Path.lineTo(110.395F, 46.4707F);
        this.shape4Path.lineTo(117.445F, 40.6089F);
        this.shape4Path.lineTo(119.363F, 42.9155F);
        this.shape4Path.close();
        this.shape4Path.setFillType(Path.FillType.WINDING);
        this.shape4Paint.setStyle(Paint.Style.FILL);
        this.shape4Paint.setColor(primaryArgbColor);
        this.paints.add(this.shape4Paint);

        this.shape5Paint = new Paint();
        this.shape5Path = new PathBuilder();
        this.shape5Path.moveTo(124.23F, 53.8083F);
        this.shape5Path.lineTo(123.901F, 56.7908F);
        this.shape5Path.lineTo(110.929F, 55.3599F);
        this.shape5Path.lineTo(111.259F, 52.3774F);
        this.shape5Path.lineTo(124.23F, 53.8083F);
        this.shape5Path.close();
        this.shape5Path.setFillType(Path.FillType.WINDING);
        this.shape5Paint.setStyle(Paint.Style.FILL);
        this.shape5Paint.setColor(primaryArgbColor);
        this.paints.add(this.shape5Paint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // drawAt receives the same 130 and 96 that the intrinsic size methods use.
        this.drawAt(130.0f, 96.0f, canvas);
        // Shape1 is drawn first and the others follow in shape order, so later paths paint over
        // earlier ones wherever they overlap.
        canvas.drawPath(this.shape1Path.path, this.shape1Paint);
        canvas.drawPath(this.shape2Path.path, this.shape2Paint);
        canvas.drawPath(this.shape3Path.path, this.shape3Paint);
        canvas.drawPath(this.shape4Path.path, this.shape4Paint);
        canvas.drawPath(this.shape5Path.path, this.shape5Paint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // The figure 96 matches drawAt's height in drawContent, and 130 in getIntrinsicWidth
        // matches its width.
        return DimenUtils3.toIntPixels(DpConverter.dpToPx(96));
    }

    @Override
    public final int getIntrinsicWidth() {
        return DimenUtils3.toIntPixels(DpConverter.dpToPx(130));
    }
}
