/*
 * Eases animation time along a cubic Bézier from (0,0) to (1,1) with control points (0.75,0) and
 * (0.65,1), squeezed into the first fifth of the input, so inputs above 0.2 map to the curve's
 * end. Each call finds the curve parameter t by stepping in 1/4096 increments from cacheIndex.
 * Calls with rising input therefore resume where the previous call stopped.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

public final class CubicBezierInterpolator implements TimeInterpolator {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    /**
     * Sample index where the last search stopped; it is reset to 0 once the output reaches the end
     * of the curve.
     */
    public int cacheIndex;

    public CubicBezierInterpolator() {
        this.controlPoint1 = new PointF(0.75f, 0.0f);
        this.controlPoint2 = new PointF(0.65f, 1.0f);
    }

    @Override
    public final float getInterpolation(float input) {
        // 输入在 0.2 之前线性映射到 0~1，之后固定为 1.0
        float x = input > 0.2 ? 1.0f : (float) (input / 0.2);
        float u = x;
        
        // 从缓存的位置开始采样，找到 X 坐标达到目标值的参数 t
        for (int sample = cacheIndex; sample < 4096; ++sample) {
            u = sample * 1.0f / 4096.0f;
            double t = u;
            double xPoint = 0.0; // 起点坐标为 0
            double oneMinusT = 1 - t;
            double tSquared = t * t;
            double oneMinusTSquared = oneMinusT * oneMinusT;
            
            // 计算贝塞尔曲线的 X 坐标
            double xCurve = oneMinusTSquared * oneMinusT * xPoint
                          + oneMinusTSquared * 3 * t * controlPoint1.x // 第一个控制点的贡献
                          + 3 * oneMinusT * tSquared * controlPoint2.x // 第二个控制点的贡献
                          + tSquared * t * 1.0; // 终点坐标为 1

            // Stops at the first sample whose x reaches the target; if none does, u keeps the last
            // sample, 4095/4096.
            if (xCurve >= x) {
                cacheIndex = sample;
                break;
            }
        }

        // 用找到的 t 按三次贝塞尔公式计算 Y 坐标
        double t = u;
        double oneMinusT = 1 - t;
        double tSquared = t * t;
        double oneMinusTSquared = oneMinusT * oneMinusT;
        double weight0 = oneMinusTSquared * oneMinusT * 0.0; // 起点坐标为 0
        double weight1 = oneMinusTSquared * 3 * t * controlPoint1.y; // 第一个控制点的贡献
        double weight2 = 3 * oneMinusT * tSquared * controlPoint2.y; // 第二个控制点的贡献
        double weight3 = tSquared * t * 1.0; // 终点坐标为 1
        
        double y = weight0 + weight1 + weight2 + weight3;

        // 接近终点时重置缓存并取 1.0
        if (y > 0.999) {
            cacheIndex = 0; 
            y = 1.0;
        }

        return (float) y;
    }
}
