/*
 * Ticker whose only real work is computing a frame-drop ratio from the capture frame rates stored
 * in AudienceStats; start, stop, reset and destroy do nothing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

public final class FrameDropRatioProvider implements Ticker {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public float getFrameDropRatio() {
        Object result;
        try {
            float outCapFps;
            AudienceStats audienceStats = AudienceStats.INSTANCE;
            audienceStats.getClass();
            // Stats are stored as strings; a missing key counts as 0, which then leads to the -1
            // result below.
            String outCapFpsString = AudienceStats.statsMap.get("out_cap_fps");
            if (outCapFpsString != null) {
                // Any throwable raised in this block is caught below and the method returns -1.
                outCapFps = CastFloatProtector.parseFloat(outCapFpsString);
            } else {
                outCapFps = 0.0f;
            }
            float inCapFps;
            audienceStats.getClass();
            String inCapFpsString = AudienceStats.statsMap.get("in_cap_fps");
            if (inCapFpsString != null) {
                inCapFps = CastFloatProtector.parseFloat(inCapFpsString);
            } else {
                inCapFps = 0.0f;
            }
            // 输出帧率或输入帧率为0时，帧率异常，返回-1
            if (outCapFps == 0.0f || inCapFps == 0.0f) {
                return -1.0f;
            }
            // 输出帧率大于输入帧率，返回0
            if (outCapFps > inCapFps) {
                // Output above input is reported as a ratio of 0 rather than a negative value.
                return 0.0f;
            }
            // 计算掉帧率 (输入帧率 - 输出帧率) / 输入帧率
            result = (inCapFps - outCapFps) / inCapFps;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A failure holder maps to -1; otherwise result is the boxed Float computed above.
        Object unbox = (Result2.exceptionOrNull_impl(result) != null) ? -1.0f : result;
        return ((Number) unbox).floatValue();
    }

    @Override
    public void reset() {
    }

    @Override
    public void destroy() {
    }
}
