/*
 * Follows the same pattern as PushFrameTask, but run hands the frame and latch to the other static
 * push helper of the RTC video implementation.
 */
package app.ui;

import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.video.VideoFrame;

import java.util.concurrent.CountDownLatch;

public final class PushFrameTaskAlt implements Runnable {
    public final VideoFrame frame;
    public final CountDownLatch latch;

    public PushFrameTaskAlt(VideoFrame frame,
                                CountDownLatch latch) {
        this.frame = frame;
        this.latch = latch;
    }

    @Override public void run() {
        RTCVideoImpl._lambda$pushExternalVideoFrame$6(
                frame, latch);
    }
}
