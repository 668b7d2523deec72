/*
 * Precomputes an easing curve as a 101-entry table when the class loads. lookupFling then reads
 * that table by linear interpolation and returns both the eased value and the local slope. The
 * curve is a cubic Bezier from (0,0) to (1,1): x(t) = 3t(1-t)^2·0.175 + 3t^2(1-t)·0.35 + t^3, and
 * y(t) uses 0.5 and 1.0 in the same places.
 */
package app.ui;

import kotlin.ranges.RangesKt;

/**
 * 贝塞尔曲线近似
 */
public final class CubicBezierEasing {

    // Curve values sampled at 101 evenly spaced x positions in [0, 1].
    public static final float[] easingTable = new float[101];

    // 输入当前滑动距离比例 并返回 速度
    public static FlingResult lookupFling(float current) {
        // These defaults are returned when progress reaches 1: value 1 and slope 0.
        float velocityCoeff = 0.0f;
        float distanceCoeff = 1.0f;

        // Out-of-range input is clamped, so negative values read the first sample and values of 1
        // or more hit the end case.
        float progress = RangesKt.coerceIn(current, 0.0f, 1.0f);
        float steps = 100;
        // Truncation selects the segment. Example: 0.257 gives idx 25 and sampleStart 0.25.
        int idx = (int) (steps * progress);
        // Only idx 100 (progress exactly 1) skips this block, because next would run past the last
        // table index.
        if (idx < 100) {
            float sampleStart = idx / steps;
            int next = idx + 1;
            float[] table = easingTable;
            float startValue = table[idx];
            // This is the slope across one segment of width 0.01. In the example it is (table[26]
            // - table[25]) / 0.01.
            velocityCoeff = (table[next] - startValue) / (next / steps - sampleStart);
            // Interpolates linearly inside the segment. In the example the result is table[25] +
            // 0.007 × slope.
            distanceCoeff = (progress - sampleStart) * velocityCoeff + startValue;
        }

        return new FlingResult(distanceCoeff, velocityCoeff);
    }

    static {
        // The curve parameter t for each sampled x is found by bisection.
        float tMin = 0.0f;
        float tMinSecond = 0.0f;
        // Only samples 0 to 99 are solved here; index 100 is set after the loop.
        for (int iX = 0; iX < 100; iX++) {
            float target = (float) iX / 100;
            float tMax = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float tCubed;
            while (true) {
                // Bisection midpoint. tMax resets to 1 for each sample, while tMin keeps its last
                // value because targets only grow and x(t) rises with t.
                t = (tMax - tMin) / 2.0f + tMin;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                tCubed = t * t * t;
                // x(t) of the curve, written as weight × (control terms) + t^3, where weight =
                // 3t(1-t).
                float x = (oneMinusT * 0.175f + 0.35000002f * t) * weight + tCubed;
                if (Math.abs(x - target) < 1e-05) {
                    break;
                }
                if (x > target) {
                    tMax = t;
                    continue;
                }
                tMin = t;
            }
            // Stores y at the t whose x lies within 1e-5 of target, so each entry approximates y
            // as a function of x.
            easingTable[iX] = weight * (oneMinusT * 0.5f + t) + tCubed;

            // The result of this second search is not used.
            float tMaxSecond = 1.0f;
            while (true) {
                float tSecond = (tMaxSecond - tMinSecond) / 2.0f + tMinSecond;
                float oneMinusTSecond = 1.0f - tSecond;
                float value = (oneMinusTSecond * 0.5f + tSecond) * (3.0f * tSecond * oneMinusTSecond) + tSecond * tSecond * tSecond;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    tMaxSecond = tSecond;
                    continue;
                }
                tMinSecond = tSecond;
            }
        }
        // The endpoint is set exactly to 1 rather than solved.
        easingTable[100] = 1.0f;
    }
}
