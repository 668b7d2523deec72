/*
 * Samples a quadratic Bézier curve from a start point through a control point to an end point,
 * caching an outer square and an inner square centred on the curve for each sample index. Samples
 * are computed lazily and in order: computeRects extends the cache from the last computed index up
 * to the requested one, then copies the cached values into the caller's rectangles. The half-sizes
 * come from the view's static icon sizes scaled by the caller's factors, so the cache assumes the
 * same scales on every call.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;

public final class BezierPath {
    public final float[] innerBottoms;
    public final float[] innerRights;
    public final float[] innerTops;
    public final float[] innerLefts;

    public final float[] outerBottoms;
    public final float[] outerRights;
    public final float[] outerTops;
    public final float[] outerLefts;

    /**
     * Highest index whose rects are cached; -1 means none yet.
     */
    public int computedIndex;
    public final PointF startPoint;
    public final PointF endPoint;
    public final PointF controlPoint;
    /**
     * Number of samples; it is also the array length and the divisor for the curve parameter.
     */
    public final int pointCount;

    public BezierPath(PointF pointA, PointF pointB, PointF controlPoint, int xyInterval) {
        this.startPoint = pointA;
        this.endPoint = pointB;
        this.controlPoint = controlPoint;
        pointCount = xyInterval;

        outerLefts = new float[xyInterval];
        outerTops = new float[xyInterval];
        outerRights = new float[xyInterval];
        outerBottoms = new float[xyInterval];
        innerLefts = new float[xyInterval];
        innerTops = new float[xyInterval];
        innerRights = new float[xyInterval];
        innerBottoms = new float[xyInterval];
        computedIndex = -1;
    }

    public final void computeRects(int targetIndex, float scaleOuter, float scaleInner, RectF outerRect, RectF innerRect) {
        // Indices at or past pointCount return at once and leave both rectangles unchanged.
        if (targetIndex >= pointCount) {
            return;
        }

        int startIndex = computedIndex;
        // Already-cached indices skip straight to the copy below, so asking again for an earlier
        // index reuses the old values even if the scales have changed.
        if (startIndex < targetIndex) {
            // The outer half-size uses iconWidth and the inner uses iconHeight, and each is
            // applied to both axes, so both rects are squares.
            float halfOuterWidth  = LikeAnimationView.iconWidth * scaleOuter / (float) 2;

            float halfInnerWidth  = LikeAnimationView.iconHeight * scaleInner   / (float) 2;

            for (int i = startIndex + 1; i <= targetIndex; ++i) {

                // The curve parameter is t = i / pointCount, so the last index reaches
                // (pointCount-1)/pointCount, never t = 1; e.g. with 120 points, index 60 gives t =
                // 0.5.
                float progressRatio = (float) i / (float) pointCount;

                // Quadratic Bézier for X
                double inverseRatioSq = Math.pow((1 - progressRatio), 2);
                // B(t) = (1-t)^2*P0 + 2t(1-t)*C + t^2*P1; at t = 0.5 the weights are 0.25, 0.5 and
                // 0.25.
                double bezierX = inverseRatioSq * startPoint.x
                        + controlPoint.x * (2 * progressRatio * (1 - progressRatio))
                        + (progressRatio * progressRatio) * endPoint.x;

                // Quadratic Bézier for Y
                double bezierY = Math.pow((1 - progressRatio), 2) * startPoint.y
                        + controlPoint.y * (2 * progressRatio * (1 - progressRatio))
                        + (progressRatio * progressRatio) * endPoint.y;

                float centerX = (float) bezierX;
                float centerY = (float) bezierY;

                // Outer square of side 2*halfOuterWidth centred on the curve point.
                outerLefts[i] = centerX - halfOuterWidth;
                outerTops[i] = centerY - halfOuterWidth;
                outerRights[i] = centerX + halfOuterWidth;
                outerBottoms[i] = centerY + halfOuterWidth;

                innerLefts[i] = centerX - halfInnerWidth;
                innerTops[i] = centerY - halfInnerWidth;
                innerRights[i] = centerX + halfInnerWidth;
                innerBottoms[i] = centerY + halfInnerWidth;

                if (i == targetIndex) {
                    break;
                }
            }

            // Recording the index lets the next call continue from here instead of recomputing
            // earlier samples.
            computedIndex = targetIndex;
        }

        outerRect.left = outerLefts[targetIndex];
        outerRect.top = outerTops[targetIndex];
        outerRect.right = outerRights[targetIndex];
        outerRect.bottom = outerBottoms[targetIndex];

        innerRect.left = innerLefts[targetIndex];
        innerRect.top = innerTops[targetIndex];
        innerRect.right = innerRights[targetIndex];
        innerRect.bottom = innerBottoms[targetIndex];
    }


}
