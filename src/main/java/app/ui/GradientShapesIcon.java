/*
 * Draws a 48×48 icon clipped to an outline: one shape filled twice with two overlaid radial
 * gradients, then two white shapes on top. The clip outline gets no Paint and is not added to
 * paints; drawContent uses it only in clipPath, so every later draw is limited to it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class GradientShapesIcon extends BasePathDrawable {
    public final PathBuilder clipPath;
    public final Paint gradientPaint1;
    public final PathBuilder gradientPath1;
    public final Paint gradientPaint2;
    public final PathBuilder gradientPath2;
    public final Paint whitePaint1;
    public final PathBuilder whitePath1;
    public final Paint whitePaint2;
    public final PathBuilder whitePath2;

    public GradientShapesIcon() {
        // The first two stops share a color, so the gradient stays solid out to 0.1 of its radius
        // before it starts to change.
        Shader shader = new RadialGradient(0.0F, 0.0F, 1.0F, new int[]{-8875, -8875, -43970, -3655765}, new float[]{0.0F, 0.1F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // setValues reads the matrix row by row, so a gradient point (x, y) maps to (44.2453·y +
        // 12.75, −47.5715·x + 51.7). The center lands at (12.75, 51.7), below the 48-unit box, and
        // the gradient's axes are swapped.
        matrix.setValues(new float[]{0.0F, 44.2453F, 12.75F, -47.5715F, 0.0F, 51.7F, 0.0F, 0.0F, 1.0F});
        shader.setLocalMatrix(matrix);
        // The last color, 6684927, is below 2^24, so its alpha byte is zero and this gradient
        // fades to full transparency at its rim.
        Shader shader1 = new RadialGradient(0.0F, 0.0F, 1.0F, new int[]{-13143608, -13143608, 6684927}, new float[]{0.0F, 0.13F, 1.0F}, Shader.TileMode.CLAMP);
        Matrix matrix1 = new Matrix();
        // This matrix maps (x, y) to (4.17378·x − 85.947·y − 8.04, 20.851·x + 17.2138·y + 3.46),
        // which puts this gradient's center at (−8.04, 3.46), left of the box.
        matrix1.setValues(new float[]{4.17378F, -85.947F, -8.04F, 20.851F, 17.2138F, 3.46F, 0.0F, 0.0F, 1.0F});
        shader1.setLocalMatrix(matrix1);
        new Paint();
        clipPath = new PathBuilder();
        IconPathHelper.addOuter(clipPath);
        clipPath.setFillType(Path.FillType.WINDING);
        gradientPaint1 = new Paint();
        gradientPath1 = new PathBuilder();
        IconPathHelper.addInner(gradientPath1);
        gradientPath1.setFillType(Path.FillType.EVEN_ODD);
        gradientPaint1.setStyle(Paint.Style.FILL);
        gradientPaint1.setShader(shader);
        paints.add(gradientPaint1);
        gradientPaint2 = new Paint();
        gradientPath2 = new PathBuilder();
        // The outline is the same as gradientPath1's, so the second gradient covers exactly the
        // same area and lets the first show through where it fades out.
        IconPathHelper.addInner(gradientPath2);
        gradientPath2.setFillType(Path.FillType.EVEN_ODD);
        gradientPaint2.setStyle(Paint.Style.FILL);
        gradientPaint2.setShader(shader1);
        paints.add(gradientPaint2);
        whitePaint1 = new Paint();
        whitePath1 = new PathBuilder();
        whitePath1.moveToRelative(17.09F, 26.22F);
        whitePath1.lineToRelative(3.38F, -5.0F);
        whitePath1.cubicToRelative(0.54F, -0.79F, 1.69F, -0.98F, 2.5F, -0.42F);
        IconPathHelper.addHighlight(whitePath1);
        whitePath1.setFillType(Path.FillType.WINDING);
        whitePaint1.setStyle(Paint.Style.FILL);
        whitePaint1.setColor(-1);
        paints.add(whitePaint1);
        whitePaint2 = new Paint();
        whitePath2 = new PathBuilder();
        IconPathHelper.addStroke(whitePath2);
        whitePath2.cubicToSmooth(true, -13.0F, 5.36F, -13.0F, 12.6F);
        IconPathHelper.addCurve(whitePath2);
        whitePath2.moveToRelative(-0.55F, -5.46F);
        whitePath2.cubicToRelative(0.6F, 0.53F, 1.0F, 1.3F, 1.02F, 2.17F);
        whitePath2.lineToRelative(0.03F, 0.89F);
        whitePath2.lineToRelative(1.27F, -0.56F);
        whitePath2.arcToRelative(3.06F, 3.06F, false, true, 2.04F, -0.16F);
        IconPathHelper.addTail(whitePath2);
        whitePath2.cubicToRelative(-6.3F, 0.0F, -11.0F, 4.54F, -11.0F, 10.6F);
        whitePath2.cubicToRelative(0.0F, 3.23F, 1.31F, 5.96F, 3.41F, 7.85F);
        whitePath2.close();
        // With EVEN_ODD, any area covered by an even number of this path's subpaths stays
        // unfilled, whichever direction the subpaths run.
        whitePath2.setFillType(Path.FillType.EVEN_ODD);
        whitePaint2.setStyle(Paint.Style.FILL);
        whitePaint2.setColor(-1);
        paints.add(whitePaint2);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        prepareCanvas(48.0F, 48.0F, canvas);
        canvas.clipPath(clipPath.path);
        canvas.drawPath(gradientPath1.path, gradientPaint1);
        canvas.drawPath(gradientPath2.path, gradientPaint2);
        canvas.drawPath(whitePath1.path, whitePaint1);
        canvas.drawPath(whitePath2.path, whitePaint2);
    }
}
