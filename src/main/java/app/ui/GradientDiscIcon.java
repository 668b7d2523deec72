/*
 * Draws a 48×48 icon in three layers: a shape filled with a stretched, rotated radial gradient,
 * then a solid body, then a white detail on top. The first outline is built partly inline and
 * partly by IconPathHelper calls that extend the same builder, so the inline segments and the
 * helper calls must keep their current order. Each layer's Paint is appended to paints in the
 * order drawContent draws it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class GradientDiscIcon extends BasePathDrawable {
    public final Paint secondPaint;
    public final PathBuilder secondPath;
    public final Paint thirdPaint;
    public final PathBuilder thirdPath;

    public GradientDiscIcon() {
        // A unit-radius gradient at the origin that runs from the first color at the center to the
        // second at the rim; CLAMP keeps the rim color for every point past radius 1.
        Shader shader = new RadialGradient(0.0F, 0.0F, 1.0F, new int[]{-10259721, -12167178}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.preRotate(-32.16F, 53.46F, -35.88F);
        // preScale after preRotate means points are scaled first and then rotated. The unit circle
        // becomes an ellipse with semi-axes 23.3889 and 18.0551, which is then turned −32.16°
        // about (53.46, −35.88).
        matrix.preScale(23.3889F, 18.0551F);
        shader.setLocalMatrix(matrix);
        builder.moveTo(14.67F, 8.0F);
        builder.horizontalLineToRelative(11.87F);
        builder.cubicToRelative(1.56F, 0.0F, 2.96F, 0.0F, 4.13F, 0.1F);
        builder.cubicToRelative(1.24F, 0.1F, 2.57F, 0.33F, 3.87F, 0.99F);
        IconPathHelper.addFirstSegment(builder);
        builder.cubicToRelative(0.66F, 1.3F, 0.9F, 2.63F, 1.0F, 3.87F);
        builder.cubicToRelative(0.09F, 1.17F, 0.09F, 2.57F, 0.09F, 4.13F);
        builder.verticalLineTo(35.7F);
        builder.cubicToRelative(0.66F, -1.07F, 1.08F, -2.64F, 1.79F, -5.3F);
        builder.lineToRelative(3.31F, -12.36F);
        IconPathHelper.addSecondSegment(builder);
        builder.cubicToRelative(-1.07F, -0.97F, -2.69F, -1.4F, -5.94F, -2.28F);
        builder.lineTo(25.95F, 2.98F);
        builder.cubicToRelative(-3.25F, -0.87F, -4.87F, -1.3F, -6.28F, -1.0F);
        builder.arcToRelative(6.0F, 6.0F, false, false, -3.2F, 1.85F);
        builder.cubicToRelative(-0.78F, 0.85F, -1.21F, 2.06F, -1.8F, 4.17F);
        builder.close();
        builder.setFillType(Path.FillType.WINDING);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        paints.add(paint);

        secondPaint = new Paint();
        secondPath = new PathBuilder();
        IconPathHelper.addBody(secondPath);
        secondPath.setFillType(Path.FillType.WINDING);
        secondPaint.setStyle(Paint.Style.FILL);
        // This is the same value as the gradient's center color.
        secondPaint.setColor(-10259721);
        paints.add(secondPaint);

        thirdPaint = new Paint();
        thirdPath = new PathBuilder();
        thirdPath.moveTo(30.25F, 22.57F);
        IconPathHelper.addDetail(thirdPath);
        thirdPath.setFillType(Path.FillType.WINDING);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(-1);
        paints.add(thirdPaint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        prepareCanvas(48.0F, 48.0F, canvas);
        canvas.drawPath(builder.path, paint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
    }
}
