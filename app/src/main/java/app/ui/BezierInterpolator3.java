/*
 * Builds a cubic Bezier easing curve from two inner control points, with its ends fixed at (0,0)
 * and (1,1), and turns it into a y-by-x lookup interpolator. The constructor first evaluates the
 * curve at evenly spaced t into a cache of (x, y) samples. It then finds the cached pair around
 * each of 100 evenly spaced x targets and linearly interpolates y. The resulting array becomes the
 * samples read by the inherited getInterpolation.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/*
 * 根据两个控制点构造三阶贝塞尔曲线的插值器，
 * 先采样曲线，再生成按x均匀分布的y值查找表
 * */

public final class BezierInterpolator3 extends LookupInterpolator {
    public BezierInterpolator3(float x1, float y1, float x2, float y2) {
        List<CurvePoint> pointList = new ArrayList<>();
        pointList.add(new CurvePoint(0, 0));
        pointList.add(new CurvePoint(x1, y1));
        pointList.add(new CurvePoint(x2, y2));
        pointList.add(new CurvePoint(1, 1));
        CurvePointsBase points = new CurvePoints(pointList);
        // The table is attached to the field here, but its samples array is only assigned at the
        // end of the constructor.
        SampleTable sampleTable = this.table = new SampleTable();
        int i = 100;
        float[] newTableArr = new float[i];
        // The curve is sampled at 400 evenly spaced t values. For example, t = sampleIndex/399, so
        // sampleIndex = 399 gives t = 1.
        int tableSize = 400;
        CurvePoint[] cachePoints = new CurvePoint[tableSize];
        for (int sampleIndex = 0; sampleIndex < tableSize; sampleIndex++) {
            float t = ((float) sampleIndex) / ((float) (tableSize - 1));
            CurvePoint interpolatePoint;
            int length = points.controlPoints.length;
            // With the four points built above this branch is not taken; fewer than two points
            // would make every sample (0, 0).
            if (length < 2) {
                interpolatePoint = new CurvePoint(0, 0);
            } else {
                // Scratch points are reset from the control points for every sample, because the
                // evaluation below overwrites them in place.
                for (int index = 0; index < length; index++) {
                    if (points.scratchPoints[index] == null) {
                        points.scratchPoints[index] = new CurvePoint();
                    }
                    CurvePoint scratchPoint = points.scratchPoints[index];
                    CurvePoint controlPoint = points.controlPoints[index];
                    scratchPoint.pointX = controlPoint.pointX;
                    scratchPoint.pointY = controlPoint.pointY;
                }
                // de Casteljau 算法逐阶求曲线上的点
                CurvePoint[] workPoints = points.scratchPoints;
                int pointCount = workPoints.length;
                // For four points the passes run 3, 2, 1 and 0 inner steps, leaving the curve
                // point in slot 0.
                for (int order = 1; order <= pointCount; order++) {
                    for (int q = 0; q < pointCount - order; q++) {
                        workPoints[q].pointX = (workPoints[q].pointX * (1.0F - t)) + (workPoints[q + 1].pointX * t);
                        workPoints[q].pointY = ((1.0F - t) * workPoints[q].pointY) + (workPoints[q + 1].pointY * t);
                    }
                }
                interpolatePoint = workPoints[0];
            }
            // Copied into a fresh point because slot 0 is overwritten on the next sample.
            cachePoints[sampleIndex] = new CurvePoint(interpolatePoint.pointX, interpolatePoint.pointY);
        }
        // l keeps its value between targets, so each search starts at the sample chosen for the
        // previous, smaller x.
        int targetIndex = 0;
        int l = 0;
        do {
            // Targets 100 evenly spaced x values: x = targetIndex/99, for 0, 0.0101 and so on up to
            // 1.
            float midpointF = ((float) targetIndex) / ((float) (newTableArr.length - 1));
            // 二分查找目标x所在的采样区间
            int found = l;
            int r = tableSize - 1;
            while (l <= r && cachePoints[l].pointX <= midpointF) {
                found = (l + r) >>> 1;
                float midX = cachePoints[found].pointX;
                if (midX < midpointF) {
                    l = found + 1;
                    continue;
                }
                if (!(midX > midpointF)) {
                    break;
                }
                r = found - 1;
            }
            l = found;
            // At the last sample next equals found, which takes the else branch and uses that
            // sample's y as is.
            int next = Math.min(found + 1, tableSize - 1);
            float pointX = cachePoints[l].pointX;
            float pointX2 = cachePoints[next].pointX;
            float pointY = cachePoints[l].pointY;
            float pointY2 = cachePoints[next].pointY;
            if (l != next && pointX != pointX2) {
                // For example, samples (0.40, 0.30) and (0.42, 0.34) with target 0.41 give 0.30 +
                // 0.5 * 0.04 = 0.32.
                newTableArr[targetIndex] = pointY + (midpointF - pointX) / (pointX2 - pointX) * (pointY2 - pointY);
            } else {
                newTableArr[targetIndex] = pointY;
            }
            targetIndex++;
        } while (targetIndex < newTableArr.length);
        sampleTable.samples = newTableArr;
    }
}
