/*
 * Holds one auxiliary RTC stream: its room, engine and configs, a worker thread created in the
 * constructor, and mutable render and image-source state set from outside this class. Stopping
 * posts work to that worker looper instead of running it inline, so it queues behind any task
 * already posted to the same handler. The encode size is derived from the input aspect ratio, with
 * the longer side pinned to the configured maximum.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.HandlerThread;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.lyrax.video.RtcVideoFramePoolConfig;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

public final class AuxStream {
    public final StreamIndex streamIndex;
    public final String streamName;
    public final RTCRoom room;
    public final RTCVideo rtcVideo;
    public final AuxStreamConfig streamConfig;
    public final VPassInteractCfg interactCfg;
    public final HandlerThread workerThread;
    public final BPEAHandler workerHandler;
    public final InteractContext callback;
    public ImageSourceType2 sourceType;
    public BitmapImageSource imageSource;
    public RenderView rtcRenderer;
    public View previewView;
    public VideoFramePoolHolder videoListener4Pool;
    public int outputWidth;
    public int outputHeight;
    public float[] transformMatrix;
    public int retryCount;
    public boolean started, paused;
    public float aspectRatio;
    public RtcVideoFramePoolConfig poolConfig;
    public ARunnableS105S0100000_20 startTask;

    public int layerIndex = 1;

    public InteractMode2 state = InteractMode2.None;

    public AuxStream(String userId, StreamIndex streamIndex, RTCRoom room, RTCVideo rtcVideo,
                     AuxStreamConfig streamConfig, VPassInteractCfg interactCfg,
                     InteractContext callback) {
        this.streamName = userId;
        this.streamIndex = streamIndex;
        this.room = room;
        this.rtcVideo = rtcVideo;
        this.streamConfig = streamConfig;
        this.interactCfg = interactCfg;
        // Each AuxStream gets its own thread, named after its stream index value.
        this.workerThread = new HandlerThread(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AuxStreamThread_").append(streamIndex.value())));
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not yet alive.
        this.workerThread.start();
        this.workerHandler = new BPEAHandler(this.workerThread.getLooper());
        this.callback = callback;
    }

    public final void stop() {
        AVLog.logKibana(4, "AuxStream", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("stop:").append(this.streamName)), null);
        // Only the log line runs on the caller's thread; the stop work itself runs later on the
        // worker looper.
        ViewUtils5.postRunnable(this.workerHandler, new ARunnableS105S0100000_20(this, 170));
    }

    /**
     * Scales the input so its longer side equals getAuxStreamMaxEncodeSize() and the other side
     * keeps the ratio, truncated toward zero; smaller inputs are scaled up as well. With a maximum
     * of 720, 1920x1080 gives 720x405 and 1080x1920 gives 405x720.
     */
    public final int[] calcOutputSize(int inputWidth, int inputHeight) {
        int width = inputWidth;
        int height = inputHeight;

        if (inputWidth > inputHeight) {
            width = this.interactCfg.getAuxStreamMaxEncodeSize();
            height = (int) ((float) width / inputWidth * inputHeight);
        } else {
            // Square inputs also take this branch, so 500x500 becomes max by max.
            height = this.interactCfg.getAuxStreamMaxEncodeSize();
            width = (int) ((float) height / inputHeight * inputWidth);
        }
        return new int[]{width, height};
    }
}
