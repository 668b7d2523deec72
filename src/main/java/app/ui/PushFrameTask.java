/*
 * Packages a video frame and a CountDownLatch into a Runnable so the external-frame push step can
 * run on whatever thread executes it. run passes both to the RTC video implementation's static
 * push helper.
 */
package app.ui;

import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.video.VideoFrame;

import java.util.concurrent.CountDownLatch;

public final class PushFrameTask implements Runnable {
    public final VideoFrame frame;
    public final CountDownLatch latch;

    public PushFrameTask(VideoFrame frame,
                                CountDownLatch latch) {
        this.frame = frame;
        this.latch = latch;
    }

    @Override public void run() {
        RTCVideoImpl._lambda$pushExternalVideoFrame$5(
                frame, latch);
    }
}
