/*
 * Adapts a LiveStreamVideoCapture to the LiveRenderer lifecycle. Construction initialises the
 * capture and derives a frame interval from its fixed fps or a default of 30. start records the
 * size and rate and posts the frame runnable to the capture's handler, and stop removes that
 * runnable. pushFrame forwards frames to the capture with the rotation forced to 0.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

public final class RadioModeVideoCapture extends LiveRenderer {
    public final LiveStreamVideoCapture capture;
    public int fps = 30;
    public long frameIntervalMs;
    public final ARunnableS86S0200000_20 frameRunnable;

    public RadioModeVideoCapture(LiveStreamVideoCapture capture, CaptureListener2 listener, Handler handler) {

        super(listener, handler, null);
        
        this.capture = capture;
        capture.initCapture();
        
        if (capture.fixedFps > 0) {
            fps = capture.fixedFps;
        }
        // Integer division: 30 fps gives 33 ms and 60 fps gives 16 ms; the constructor cannot
        // divide by zero because fps stays 30 unless fixedFps is positive.
        frameIntervalMs = 1000 / fps;
        frameRunnable = new ARunnableS86S0200000_20(this, capture, 34);
    }

    @Override
    public final float getFps() {
        return fps;
    }

    @Override
    public final void stop() {
        super.stop();
        // Removing the pending runnable by identity means it only works because the same
        // frameRunnable instance is posted on every start.
        capture.captureHandler.removeCallbacks(frameRunnable);
        
        AVLog.iod("LiveStreamVideoCapture", "RadioModeVideoCapture stopped");
    }

    @Override
    public final void start(int width, int height, int fps) {
        super.start(width, height, fps);
        capture.captureWidth = width;
        capture.captureHeight = height;
        // targetFps keeps the requested rate even when a fixed capture rate overrides fps below; a
        // requested fps of 0 with no fixed rate makes the division below throw
        // ArithmeticException.
        targetFps = fps;
        if (this.capture.fixedFps > 0) {
            this.fps = this.capture.fixedFps;
        } else {
            this.fps = fps;
        }
        frameIntervalMs = 1000 / this.fps;
        
        ViewUtils2.postToHandler(capture.captureHandler, frameRunnable);
        
        // The log shows the requested fps argument, not the effective this.fps.
        AVLog.iod("LiveStreamVideoCapture", StringBuilderCache.toStringAndRecycle(StringBuilderCache.obtain().append("RadioModeVideoCapture started: width:")
                .append(width).append(" height").append(height).append(" fps:").append(fps)));
    }

    @Override
    public final int pushFrame(VideoFrame.Buffer dstBuffer, int dstWidth, int dstHeight, int rotation, long timestampNs) {
        // The caller's rotation is ignored and 0 is always passed on.
        return capture.pushFrame(dstBuffer, dstWidth, dstHeight, 0, timestampNs);
    }
}
