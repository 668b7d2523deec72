/*
 * Builds a mask path for a given width, height and density. Density-scaled insets shrink the view
 * into a box. The origin of the frame-bounds space is placed at the same fraction of that box. SVG
 * path data is parsed starting with a move to that point. The path is then scaled around that
 * point, so the frame bounds fill the box.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathGeneratorLambda extends LambdaBase implements ThreeArgCallback {

    public static final int DEFAULT_INDEX = 0;

    static {
        new PathGeneratorLambda();
    }

    public PathGeneratorLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int width = ((Number) p0).intValue();
        int height = ((Number) p1).intValue();
        float density = ((Number) p2).floatValue();
        // The insets are scaled by density. Right and bottom are then taken away from width and
        // height: for insets of 4 at density 2 and a width of 200, the box runs from 8 to 192.
        RectF pathBounds = ShapeConstants.insets;
        RectF sourceRect = new RectF(pathBounds.left * density, pathBounds.top * density, pathBounds.right * density, pathBounds.bottom * density);
        RectF targetRect = new RectF(sourceRect.left, sourceRect.top, width - sourceRect.right, height - sourceRect.bottom);
        RectF frameBounds = ShapeConstants.frameBounds;
        // With the constants this is (0 - -161) / 379, about 0.42. The Y value is
        // (0 - -288) / 345, about 0.83.
        float fCenterX = (0f - frameBounds.left) / frameBounds.width();
        float fCenterY = (0f - frameBounds.top) / frameBounds.height();
        // With the box 8 to 192 and the fraction 0.42, the start x is about 8 + 0.42 × 184, or
        // about 85.3.
        float fLerp = MathUtilsKt.lerp(targetRect.left, targetRect.right, fCenterX);
        float fLerp2 = MathUtilsKt.lerp(targetRect.top, targetRect.bottom, fCenterY);
        // The stored path data is written relative to the frame origin. Prefixing M with the
        // mapped point anchors it in view coordinates.
        Path pathParsePath = SvgPathParser.parsePath(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('M').append(fLerp).append(' ').append(fLerp2).append(ShapeConstants.pathData)));
        Matrix matrix = new Matrix();
        // Scaling around the start point keeps that point fixed and stretches the frame width to
        // the box width. With a 184-wide box, the x scale is 184 / 379, about 0.49.
        matrix.setScale(targetRect.width() / frameBounds.width(), targetRect.height() / frameBounds.height(), fLerp, fLerp2);
        pathParsePath.transform(matrix);
        return pathParsePath;
    }
}
