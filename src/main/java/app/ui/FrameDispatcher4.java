/*
 * Fans out rendered video frames, raw byte frames and buffer frames from one source to many
 * registered sinks and listeners. The storage mode is fixed at construction: with useMemoryOpt the
 * ListStore snapshots are used; otherwise plain lists are copied under a lock and the copy is
 * iterated outside it. onRenderFrameFull picks one of three routes: hold the frame on the owner's
 * callback handler when the session config is enabled and the dispatcher is started; hand it to a
 * FrameInputQueue when capture is enabled; or deliver it at once through dispatchRenderFull.
 * Adding or removing sinks tells the owner through onIntEvent(1) or onIntEvent(0), and release
 * detaches the dispatcher from its owner.
 */
package app.ui;

import Y.ARunnableS0S0513200_20;
import Y.ARunnableS105S0100000_20;

import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.SurfaceWithExtData;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLContext;

public final class FrameDispatcher4 implements VideoFrameSink, FrameListener3 {
    /**
     * Gates both the delayed and the queued routes; release sets it back to false.
     */
    public boolean started;
    public SurfaceWithExtData lastSurface;
    /**
     * Guards videoSinks; frameListenerLock below guards frameListeners, and both are used only
     * when useMemoryOpt is false.
     */
    public final Object sinkLock = new Object();
    public final Object frameListenerLock = new Object();
    public final List<VideoFrameSink> videoSinks = new ArrayList<>();
    public final List<FrameListener3> frameListeners = new ArrayList<>();
    /**
     * Holds at most one pending frame, as a processor plus the retained frame it will deliver.
     */
    public final DelayProcessorRunnable delayRunnable = new DelayProcessorRunnable(this);
    public final LiveStreamBase owner;
    public SessionState settingsHolder;
    public boolean useMemoryOpt;
    public CaptureController sceneService;
    public final SurfacePublisher surfacePublisher;
    public final InteractContext interactContext;
    public final InteractEngine surfaceSource;
    public AudioDataPool frameListenerAdapter;
    public VideoSinkFactoryImpl sinkFactory;
    /**
     * Created only when logging was enabled at construction; otherwise the queued route has no
     * queue.
     */
    public FrameInputQueue frameQueue;
    public ListStore<VideoFrameSink> listenerStore;
    public ListStore<FrameListener3> rendererStore;

    public FrameDispatcher4(InteractEngine interactEngine, LiveStreamBase liveStream, InteractContext interactContext) {
        this.owner = liveStream;
        if (liveStream != null) {
            this.settingsHolder = liveStream.getSession();
            // True only when memory optimisation is on and the frame listener optimisation is not
            // disabled.
            this.useMemoryOpt = this.settingsHolder.settings.ttlhABSettingsConfigs.getAbSettings().getEnableMemoryOpt() && !this.settingsHolder.settings.ttlhABSettingsConfigs.getAbSettings().getDisableFrameListenerOpt();
            ServiceContainer4 sl = liveStream.getServiceLocator();
            if (sl != null) {
                this.sceneService = sl.getService(CaptureController.class);
            }
        }
        // Sized from the video width and height in the owner's live settings at construction time.
        this.surfacePublisher = new SurfacePublisher(liveStream.getLiveSettings().getVideoWidth(), liveStream.getLiveSettings().getVideoHeight());
        this.interactContext = interactContext;
        this.surfaceSource = interactEngine;
        this.frameListenerAdapter = new AudioDataPool(this);
        this.sinkFactory = new VideoSinkFactoryImpl(this);
        if (liveStream.getLiveSettings().logLevel.enabled) {
            this.frameQueue = new FrameInputQueue(new EngineAdapter(this), liveStream.getLiveSettings().queueCapacity);
        }
        // Stores exist only in memory-opt mode, matching the branch every dispatch method takes.
        if (this.useMemoryOpt) {
            this.listenerStore = new ListStore<>();
            this.rendererStore = new ListStore<>();
        }
    }

    /**
     * When the session config is enabled and started but the frame can't be posted (no handler,
     * delay of -1, or a failed post), the frame falls through to direct delivery at the end.
     */
    @Override
    public void onRenderFrameFull(EGLContext eglContext, int textureId, boolean isOes, ReferenceCounted frame, int width, int height, long timestampNs, float[] matrix, long extraTime, Object... extras) {
        SessionState sessionState = this.settingsHolder;
        if (sessionState != null && sessionState.config.enabled && this.started) {
            // Frames stamped more than 10 ms ahead are held back and delivered at their time on the callback handler.
            long convert = TimeUnit.NANOSECONDS.toMillis(timestampNs);
            // Stays -1 for immediate delivery; for example, a frame stamped 50 ms ahead gives a
            // delay of 50, one stamped 5 ms ahead gives -1, or 0 if an earlier frame is still
            // pending so the two stay in order.
            long delay = -1;
            long timestamp = TimeUtils.currentTimeMs();
            if (convert > 10 + timestamp) {
                delay = convert - timestamp;
            } else if (this.delayRunnable.processor != null) {
                delay = 0;
            }
            Handler handler = this.owner.getCallbackHandler();
            if (handler != null && delay >= 0) {
                // Only the newest frame is kept: the older pending frame loses its retained
                // reference and its callback is removed before being replaced.
                if (this.delayRunnable.processor != null) {
                    if (this.delayRunnable.pendingFrame != null) {
                        this.delayRunnable.pendingFrame.release();
                    }
                    handler.removeCallbacks(this.delayRunnable);
                }
                this.delayRunnable.processor = new ARunnableS0S0513200_20(extras, this, eglContext, textureId, isOes, width, height, timestampNs, frame, extraTime, matrix, 1);
                this.delayRunnable.pendingFrame = frame;
                // Retained so the frame stays valid until the handler runs; if posting fails it is
                // released just below and delivered directly instead.
                this.delayRunnable.pendingFrame.retain();
                if (ViewUtils5.postDelayed(delay, handler, this.delayRunnable)) {
                    return;
                }
                frame.release();
                this.delayRunnable.processor = null;
                this.delayRunnable.pendingFrame = null;
            }
        } else if (isCaptureEnabled()) {
            // With capture enabled the frame is queued only while a sink is registered; otherwise
            // the owner gets event 0 and the frame is delivered nowhere on this route.
            FrameInputQueue queue = this.frameQueue;
            if (queue != null) {
                FrameDispatcher4 dispatcher = ((EngineAdapter) queue.adapter).dispatcher;
                ListStore<VideoFrameSink> store = dispatcher.listenerStore;
                // Counts sinks from the snapshot store in memory-opt mode, or from the plain list
                // otherwise.
                if (dispatcher.useMemoryOpt && store != null ? !store.snapshot().isEmpty() : dispatcher.videoSinks.size() > 0) {
                    ((EngineAdapter) queue.adapter).dispatcher.owner.onIntEvent(1);
                    synchronized (queue) {
                        // A released queue drops the frame before it is retained, so nothing needs
                        // releasing.
                        if (queue.released) {
                            return;
                        }
                        // The queue's handler is fetched lazily on the first queued frame.
                        if (queue.handler == null) {
                            queue.handler = queue.handlerOwner.getHandler();
                        }
                        // Each queued frame takes its own reference, given back if the post fails.
                        frame.retain();
                        if (!ViewUtils5.postRunnable(queue.handler, new ARunnableS0S0513200_20(queue, frame, eglContext, textureId, isOes, width, height, timestampNs, matrix, extraTime, extras, 0))) {
                            frame.release();
                        }
                        // A single drain task is posted while pendingTask is null; later frames
                        // rely on that task.
                        if (queue.pendingTask == null) {
                            ARunnableS105S0100000_20 task = queue.pendingTask = new ARunnableS105S0100000_20(queue, 211);
                            ViewUtils5.postRunnable(queue.handler, task);
                        }
                        return;
                    }
                }
                ((EngineAdapter) queue.adapter).dispatcher.owner.onIntEvent(0);
            }
            return;
        }
        dispatchRenderFull(eglContext, textureId, isOes, frame, width, height, timestampNs, matrix, extraTime, extras);
    }

    /**
     * Frames without a reference-counted buffer are ignored.
     */
    @Override
    public void onRenderFrameSimple(EGLContext eglContext, int textureId, boolean isOes, int width, int height, long timestampNs, float[] matrix, Object... extras) {
    }

    /**
     * In list mode the copy is taken under sinkLock and iterated outside it, so a sink that adds
     * or removes itself during the call doesn't change the list being walked; null entries are
     * skipped there but not in store mode.
     */
    @Override
    public void pushFrame(ByteBuffer byteBuffer, int width, int height, long timestamp, Object... extras) {
        if (this.useMemoryOpt) {
            ListStore<VideoFrameSink> listStore = this.listenerStore;
            if (listStore != null) {
                List<VideoFrameSink> snapshot = listStore.snapshot();
                for (VideoFrameSink videoFrameSink : snapshot) {
                    videoFrameSink.pushFrame(byteBuffer, width, height, timestamp, extras);
                }
            }
        } else {
            List<VideoFrameSink> videoFrameSinkList;
            synchronized (this.sinkLock) {
                videoFrameSinkList = new ArrayList<>(this.videoSinks);
            }
            for (VideoFrameSink videoFrameSink : videoFrameSinkList) {
                        if (videoFrameSink != null) {
                            videoFrameSink.pushFrame(byteBuffer, width, height, timestamp, extras);
                        }
            }
        }
    }

    /**
     * Same snapshot pattern as pushFrame, using frameListenerLock and the renderer store.
     */
    @Override
    public void onFrame(Buffer buffer, int width, int height, int format, long timestamp) {
        if (this.useMemoryOpt) {
            ListStore<FrameListener3> listStore = this.rendererStore;
            if (listStore != null) {
                List<FrameListener3> snapshot = listStore.snapshot();
                for (FrameListener3 frameListener3 : snapshot) {
                    frameListener3.onFrame(buffer, width, height, format, timestamp);
                }
            }
        } else {
            List<FrameListener3> frameListenerList;
            synchronized (this.frameListenerLock) {
                frameListenerList = new ArrayList<>(this.frameListeners);
            }
            for (FrameListener3 frameListener3 : frameListenerList) {
                        frameListener3.onFrame(buffer, width, height, format, timestamp);
            }
        }
    }

    /**
     * Needs an owner, logging enabled in its live settings, and a started dispatcher.
     */
    public boolean isCaptureEnabled() {
        if (this.owner != null && this.owner.getLiveSettings().logLevel.enabled && this.started) {
            return true;
        }
        return false;
    }

    /**
     * List mode ignores null and duplicate sinks; store mode hands every sink to the ListStore. In
     * both modes each added sink sends event 1 while capture is enabled.
     */
    public void addFrameListener(VideoFrameSink videoFrameSink) {
        if (this.useMemoryOpt) {
            ListStore<VideoFrameSink> listStore = this.listenerStore;
            if (listStore != null) {
                listStore.add(videoFrameSink);
                if (isCaptureEnabled()) {
                    this.owner.onIntEvent(1);
                }
            }
        } else {
            synchronized (this.sinkLock) {
                if (videoFrameSink != null) {
                    if (!this.videoSinks.contains(videoFrameSink)) {
                        this.videoSinks.add(videoFrameSink);
                        if (isCaptureEnabled()) {
                            this.owner.onIntEvent(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Event 0 is sent whenever the sinks are empty after the call, even if the sink was never
     * registered.
     */
    public void removeFrameListener(VideoFrameSink videoFrameSink) {
        if (this.useMemoryOpt) {
            ListStore<VideoFrameSink> listStore = this.listenerStore;
            if (listStore != null) {
                listStore.remove(videoFrameSink);
                if (listStore.snapshot().isEmpty() && isCaptureEnabled()) {
                    this.owner.onIntEvent(0);
                }
            }
        } else {
            synchronized (this.sinkLock) {
                if (videoFrameSink != null) {
                    this.videoSinks.remove(videoFrameSink);
                    if (this.videoSinks.size() == 0 && isCaptureEnabled()) {
                        this.owner.onIntEvent(0);
                    }
                }
            }
        }
    }

    /**
     * Each sink is cast to GLRenderCallback, so a registered sink that doesn't implement it throws
     * ClassCastException here.
     */
    public void dispatchRenderFull(EGLContext eglContext, int textureId, boolean isOes, ReferenceCounted frame, int width, int height, long timestampNs, float[] matrix, long extraTime, Object... extras) {
        if (this.useMemoryOpt) {
            ListStore<VideoFrameSink> listStore = this.listenerStore;
            if (listStore != null) {
                List<VideoFrameSink> snapshot = listStore.snapshot();
                for (VideoFrameSink videoFrameSink : snapshot) {
                    ((GLRenderCallback) videoFrameSink).onRenderFrameFull(eglContext, textureId, isOes, frame, width, height, timestampNs, matrix, extraTime, extras);
                }
            }
        } else {
            List<VideoFrameSink> videoFrameSinkList;
            synchronized (this.sinkLock) {
                videoFrameSinkList = new ArrayList<>(this.videoSinks);
            }
            for (VideoFrameSink videoFrameSink : videoFrameSinkList) {
                        if (videoFrameSink != null) {
                            ((GLRenderCallback) videoFrameSink).onRenderFrameFull(eglContext, textureId, isOes, frame, width, height, timestampNs, matrix, extraTime, extras);
                        }
            }
        }
    }

    /**
     * Detaches render and frame callbacks from the owner and clears the capture controller's
     * back-reference only if it still points at this dispatcher.
     */
    public void release() {
        if (this.owner != null) {
            this.owner.setRenderCallback(null);
            this.owner.setFrameListener(null);
            if (this.sceneService != null && this.sceneService.dispatcher == this) {
                this.sceneService.dispatcher = null;
            }
            Handler handler = this.owner.getCallbackHandler();
            // Clean-up is posted only when a delayed frame is pending and a handler exists.
            if (!(handler == null || this.delayRunnable.processor == null)) {
                handler.removeCallbacksAndMessages(this.delayRunnable);
                ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(this, 213));
            }
        }
        // Set last, so later frames skip both the delayed and the queued routes.
        this.started = false;
    }
}
