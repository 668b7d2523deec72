/*
 * Keeps the list of mixer layers, creates them by type with unique names, finds them by name, and
 * tears down layers, touch listener, render view and mixer together. Each list access here locks
 * on the list itself, so lookups and dumps can run from other threads. passesInterval throttles
 * frames to one per minIntervalUs using a moving deadline held in nextTimestampUs. Release order
 * matters: tracks are removed from the mixer before the mixer itself is released.
 */
package app.ui;

import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;

import com.ss.ttlivestreamer.core.engine.NativeObject;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 视频图层管理器
 *
 * <p>负责图层的创建、查找、释放，以及按最小间隔控制送入混流的帧率。</p>
 */
public final class LayerManager implements LayerContainer, View.OnTouchListener {

    public final List<VideoFrameLayer> layers;

    public final PushConfig config;

    public VideoMixerSession mixer;
    public RenderView renderView;
    public BackgroundHelper background;
    public View view;
    public String sessionId;
    /**
     * Next deadline in microseconds; 0 means no frame has set one yet, so the next call resyncs.
     */
    public long nextTimestampUs;
    /**
     * Minimum spacing between accepted frames; zero or negative turns throttling off.
     */
    public long minIntervalUs;

    static {
        new AtomicInteger(0);
    }

    public LayerManager(PushConfig builder) {
        AVLog.ioi("LayerControl",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Construct ").append(this)));
        this.layers = new ArrayList<>();
        this.config = builder;
    }

    public final void releaseAll() {
        AVLog.ioi("LayerControl",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Release ").append(this)));
        dumpLayers();
        synchronized (this.layers) {
            for (VideoFrameLayer videoFrameLayer : this.layers) {
                VideoLayer videoLayer = (VideoLayer) videoFrameLayer;
                // Each layer's track is removed from its own manager's mixer, and a null mixer is
                // skipped.
                if (videoLayer.manager.mixer != null) {
                    videoLayer.manager.mixer.removeTrack(videoLayer.trackIndex);
                }
            }
            this.layers.clear();
        }
        if (this.view != null) {
            this.view.setOnTouchListener(null);
            this.view = null;
        }
        NativeObject nativeObject = this.renderView;
        if (nativeObject != null) {
            nativeObject.release();
            this.renderView = null;
        }
        NativeObject mixerObject = this.mixer;
        if (mixerObject != null) {
            // Releasing under the mixer's monitor keeps code that also locks on it from using it
            // mid-release.
            synchronized (mixerObject) {
                mixerObject.release();
                this.mixer = null;
            }
        }
    }

    public final VideoLayer createLayer(String name, VideoMixer.VideoMixerDescription description, int width,
    int height, int type) {
        VideoLayer createdLayer;
        // A duplicate name is logged and reported. It throws in debug builds and otherwise yields
        // null, so callers must handle null.
        if (this.findLayer(name) != null) {
            InvalidParameterException invalidParameterException = new InvalidParameterException(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Layer name '").append(name)
                            .append("' already exist.")));
            AVLog.ioe("LayerControl", invalidParameterException.getMessage(), invalidParameterException);
            Diagnostics.logger.report("LayerControl.createLayerExt", invalidParameterException);
            if (DebugFlags.isEnabled()) {
                throw new AndroidRuntimeException(invalidParameterException);
            }
            return null;
        }
        // Type 1 builds a PrimaryVideoLayer, 4 a SecondaryVideoLayer, and any other value a plain
        // VideoLayer.
        switch (type) {
            default: {
                createdLayer = new VideoLayer(this, name, width, height, description);
                break;
            }
            case 1: {
                createdLayer = new PrimaryVideoLayer(this, name, width, height, description);
                break;
            }
            case 4: {
                createdLayer = new SecondaryVideoLayer(this, name, width, height, description);
                break;
            }
        }
        synchronized (this.layers) {
            AVLog.ioi("LayerControl",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Create Layer(name:").append(createdLayer.name)
                            .append(",").append("w:").append(createdLayer.width).append(",").append("h:")
                            .append(createdLayer.height).append(")")));
            if (this.layers.contains(createdLayer)) {
                throw new AndroidRuntimeException("BUG");
            }
            this.layers.add(createdLayer);
            return createdLayer;
        }
    }

    /**
     * Returns the first layer whose name equals the argument, or null for a null name or no match.
     */
    public final VideoFrameLayer findLayer(String name) {
        if (name == null) {
            return null;
        }
        synchronized (this.layers) {
            for (VideoFrameLayer videoFrameLayer : this.layers) {
                if (!videoFrameLayer.name().equals(name))
                    continue;
                return videoFrameLayer;
            }
            return null;
        }
    }

    /**
     * Decides whether a frame at this timestamp goes to the mix. Near the deadline, a frame before
     * it is dropped, while a frame at or past it passes and moves the deadline on one interval. A
     * first frame, or a jump of two intervals or more either way, resyncs the deadline to half an
     * interval ahead. Example with minIntervalUs 33333: ts 1000000 sets next to 1016666 and
     * passes; ts 1016000 is early and dropped; ts 1033333 passes and next becomes 1049999.
     */
    public final boolean passesInterval(long timestampUs) {
        if (this.minIntervalUs <= 0) {
            return true;
        }
        if (this.nextTimestampUs != 0 && Math.abs(this.nextTimestampUs - timestampUs) < 2 * this.minIntervalUs) {
            if (this.nextTimestampUs - timestampUs > 0) {
                return false;
            }
            this.nextTimestampUs += this.minIntervalUs;
            return true;
        }
        this.nextTimestampUs = timestampUs + this.minIntervalUs / 2;
        return true;
    }

    /**
     * Logs the name, size and description of each layer; null entries are skipped and a null
     * description logs as empty.
     */
    public final void dumpLayers() {
        String string;
        synchronized (this.layers) {
            for (Layer layer : this.layers) {
                if (layer == null)
                    continue;
                VideoMixer.VideoMixerDescription description = layer.getDescription();
                if (description != null) {
                    string = description.toString();
                } else {
                    string = "";
                }
                AVLog.ioi("LayerControl",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Dump Layer(name:").append(layer.name())
                                .append(",").append("w:").append(layer.getWidth()).append(",").append("h:").append(layer.getHeight())
                                .append(",").append(string)));
            }
        }
    }

    /**
     * Returning false leaves every touch unconsumed for other handlers.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


}
