/*
 * Feeds frames from a capture source into a LiveRenderer that backs a VideoTrack created by the
 * engine factory. Each frame callback, whether for a buffer, a buffer set or a texture, first
 * checks whether the size changed since the last frame and re-adapts the renderer output format if
 * so. It then counts the frame and pushes it with the current time in milliseconds. The frame
 * callbacks and release synchronize on the instance, so after release has nulled the renderer,
 * later frames are dropped and return 0. Mixer description changes are copied locally and then
 * posted through the registry's controller handler.
 */
package app.ui;

import Y.ARunnableS60S0300000_20;

import android.os.Handler;

import com.ss.ttlivestreamer.core.engine.MediaEngineFactory;
import com.ss.ttlivestreamer.core.engine.VideoTrack;
import com.ss.ttlivestreamer.core.mixer.VideoMixer;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.core.utils.VideoFrameStatics;

import java.nio.ByteBuffer;

public final class InputVideoStream implements VideoMixerNode, CaptureListener2 {
    public final StatusMarker registry;
    /**
     * When true, the track is owned elsewhere, so release leaves it unreleased.
     */
    public final boolean externalTrack;
    public VideoTrack videoTrack;
    public LiveRenderer renderer;
    public final VideoFrameStatics statics;
    /**
     * These hold the size of the last frame seen; both start at 0, so the first frame of any real
     * size counts as a change.
     */
    public int lastWidth;
    public int lastHeight;
    public final int width;
    public final int height;
    public final int fps;
    public final VideoMixer.VideoMixerDescription mixerDescription;

    @Override
    public final int start() {
        AVLog.iow("InputVideoStream", "InputVideoStream: start." + "width:" + this.width + ",height:" + this.height + ",fps:" + this.fps);
        // The renderer is configured with the fixed size and rate given to the constructor, not
        // with the size of incoming frames.
        this.renderer.configure(this.width, this.height, this.fps);
        return 0;
    }

    @Override
    public final int stop() {
        AVLog.iow("InputVideoStream", "InputVideoStream: stop.");
        this.renderer.stop();
        return 0;
    }

    @Override
    public final synchronized void release() {
        // Unregistering removes this stream from the controller's input list before the renderer
        // and the track are torn down.
        if (this.registry != null) {
            ((LiveStreamRegistry) this.registry).unregisterStream(this);
        }
        if (this.renderer != null) {
            this.renderer.release();
            this.renderer = null;
        }
        if (this.videoTrack != null && !this.externalTrack) {
            this.videoTrack.release();
            this.videoTrack = null;
        }
    }

    @Override
    public final synchronized int onFrame(ByteBuffer buffer, int width, int height, long timestampNs) {
        int length = 0;
        if (this.renderer == null) {
            return length;
        }
        // For example, the first 720x1280 frame differs from the initial 0x0, so the renderer
        // adapts and the log fires; later 720x1280 frames skip this step, and a switch to 1280x720
        // triggers it again.
        if (width != this.lastWidth || height != this.lastHeight) {
            this.lastWidth = width;
            this.lastHeight = height;
            this.renderer.adaptOutputFormat(width, height, this.fps);
            AVLog.iod("InputVideoStream", "Report first video frame at " + width + "x" + height + " timestamp " + timestampNs);
        }
        this.statics.add();
        this.renderer.pushFrame(buffer, width, height, timestampNs, TimeUtils.currentTimeMs());
        // length is never changed, so this always returns 0.
        return length;
    }

    @Override
    public final synchronized int onFrames(ByteBuffer[] buffers, int[] textures, int width, int height, long timestampNs) {
        if (this.renderer == null) {
            return 0;
        }
        if (width != this.lastWidth || height != this.lastHeight) {
            this.lastWidth = width;
            this.lastHeight = height;
            this.renderer.adaptOutputFormat(width, height, this.fps);
            AVLog.iod("InputVideoStream", "Report first video frame at " + width + "x" + height + " timestamp " + timestampNs);
        }
        this.statics.add();
        this.renderer.pushFrames(buffers, textures, width, height, timestampNs, TimeUtils.currentTimeMs());
        return 0;
    }

    @Override
    public final synchronized int onTexture(long timestampNs, int textureType, int textureId, int inputId, float[] matrix, int align, boolean externalOes) {
        if (this.renderer == null) {
            return 0;
        }
        // The same change check runs on textureId and inputId, and unlike the buffer paths, this
        // path returns the result of pushTexture to the caller.
        if (textureId != this.lastWidth || inputId != this.lastHeight) {
            this.lastWidth = textureId;
            this.lastHeight = inputId;
            this.renderer.adaptOutputFormat(textureId, inputId, this.fps);
            AVLog.iod("InputVideoStream", "Report first video frame at " + textureId + "x" + inputId + " timestamp " + timestampNs);
        }
        this.statics.add();
        return this.renderer.pushTexture(textureType, externalOes, textureId, inputId, 0, matrix, timestampNs, null, TimeUtils.currentTimeMs(), 0L);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onError(int width, Exception exception) {
    }

    @Override
    public final void onInfo(int level, int reserved, int connectionTime, String address) {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final VideoMixer.VideoMixerDescription getDescription() {
        return this.mixerDescription;
    }

    @Override
    public final void setDescription(VideoMixer.VideoMixerDescription description) {
        // A null description is ignored; otherwise its values are copied into the existing final
        // description object before the update is posted.
        if (description == null) {
            return;
        }
        AVLog.iow("InputVideoStream", "update mix description:" + this + ",desc:" + description);
        this.mixerDescription.copy(description);
        LiveStreamRegistry streamRegistry = (LiveStreamRegistry) this.registry;
        ThreadUtils5.post(streamRegistry.controller.mainHandler, new ARunnableS60S0300000_20(this, description, streamRegistry, 44));
    }

    @Override
    public final String name() {
        return this.videoTrack.id();
    }

    /**
     * The renderer is built first because the factory needs it to create the track. The
     * description starts from INVISIABLE(), and the frame statistics are created with 1000.
     */
    public InputVideoStream(MediaEngineFactory factory, Handler handler, LiveStreamRegistry registry, int width, int height, int fps, String trackId, boolean externalTrack) {
        this.externalTrack = externalTrack;
        this.renderer = new LiveRenderer(this, handler, null);
        this.videoTrack = factory.createVideoTrack(renderer, trackId);
        this.registry = registry;
        this.fps = fps;
        this.width = width;
        this.height = height;
        this.mixerDescription = VideoMixer.VideoMixerDescription.INVISIABLE();
        this.statics = new VideoFrameStatics(1000);
    }
}
