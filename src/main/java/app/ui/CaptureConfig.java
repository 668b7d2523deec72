/*
 * Passes camera buffers on to the push side on a new timeline. The first frame is anchored at the
 * native clock in microseconds, minus any positive offset from
 * LiveStreamVideoCapture.computeTimeOffset. Each later frame moves that anchor forward by the
 * change in capture timestamp. When the shared FrameStatsRecorder exists, the capture size is
 * recorded there, and the buffer then goes to LiveStreamVideoCapture.onVideoBuffer with rotation
 * 0.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

/**
 * 相机采集器（不属于任何框架类）。
 *
 * <p>按采集时间戳的增量推算推流时间戳，记录采集尺寸后把 buffer 交给 {@link LiveStreamVideoCapture}。</p>
 */
public final class CaptureConfig extends CameraVideoCapturer {
    public final LiveStreamVideoCapture capture;

    public long adjustedTimestamp;
    public long lastCaptureTimestamp;

    public CaptureConfig(LiveStreamVideoCapture capture, Handler glHandle, boolean sizeLoggingEnabled, CaptureListener2 videoBufferCallback, int vfcMode, Bundle adaptiveStreamParams) {
        super(capture.captureContext, glHandle, sizeLoggingEnabled, videoBufferCallback, capture.cameraSettings, vfcMode, adaptiveStreamParams, capture.sdkContext);
        this.capture = capture;
    }

    @Override
    public final int onVideoBuffer(VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampUs) {
        // The first capture timestamp seeds the previous value, so the first delta added below is
        // zero.
        if (lastCaptureTimestamp == 0) {
            lastCaptureTimestamp = timestampUs;
        }

        // 首帧以当前时间（扣除偏移）为起点
        if (adjustedTimestamp == 0) {
            // Example: native clock 10,000,000 µs and offset 200 give an anchor of 9,999,800. A
            // first frame at capture time 5,000 adds 0, and the next at 38,333 adds 33,333, giving
            // 10,033,133.
            adjustedTimestamp = TimeUtils.nativeNanoTime() / 1000L;
            long timeOffset = LiveStreamVideoCapture.computeTimeOffset(timestampUs);
            if (timeOffset > 0L) {
                adjustedTimestamp -= timeOffset;
            }
        }

        adjustedTimestamp += timestampUs - lastCaptureTimestamp;
        lastCaptureTimestamp = timestampUs;
        FrameStatsRecorder dimensionStatistics = capture.frameStatsRecorder;
        if (dimensionStatistics != null) {
            dimensionStatistics.recordDimension(DurationType.DURATION_TYPE_CAPTURE, width, height);
        }

        return capture.onVideoBuffer(buffer, width, height, 0, adjustedTimestamp);
    }
}
