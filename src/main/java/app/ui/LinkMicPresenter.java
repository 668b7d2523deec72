/*
 * Reacts to the attach and detach calls of a camera frame listener. On each call it posts a task
 * to the preview sink's handler when that sink outputs bitmaps. The two tasks differ only in the
 * integer passed along with the sink: 429 on attach and 383 on detach. When link-mic is enabled in
 * the session core, it then reaches the engine through the event sink: attach calls
 * resetStreamState and detach calls onVideoCaptureStarted. The initialization and event callbacks
 * do nothing.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.Bundle;
import android.os.Handler;

public final class LinkMicPresenter implements CameraFrameListener {

    public final SessionContext2 liveContext;
    public final EngineEventSink engineEventSink;
    public PreviewSink previewSink;

    public LinkMicPresenter(SessionContext2 liveContext,
                            LiveStreamCore engine,
                            EngineEventSink engineEventSink,
                            BundleProvider2 callback) {
        this.liveContext = liveContext;
        this.engineEventSink = engineEventSink;
        // The preview sink is built from the same context, engine and bundle provider the
        // presenter receives, so both attach paths act on it.
        this.previewSink = new PreviewSink(liveContext, engine, callback);

        // A missing RenderThreadHolder service is tolerated; the constructor goes on without it.
        RenderThreadHolder rtcThreads = liveContext.services.getService(RenderThreadHolder.class);
        if (rtcThreads != null) {
            rtcThreads.getVideoCaptureHandler();
        }
    }

    @Override
    public void onInitialize(Bundle params, FrameState callback, FrameSink2 sink) {
    }

    @Override
    public void onEventReceived(CaptureParams info) {
        // 空实现
    }

    @Override
    public void onAttach() {
        // Copying the field to a local keeps the null check and the switch on the same object.
        PreviewSink sink = previewSink;
        if (sink != null) {
            // BITMAP 输出时将任务投递到预览的 Handler
            switch (sink.outputType) {
                case BITMAP: {
                    Handler handler = sink.handler;
                    // No task is posted while the preview sink has no handler.
                    if (handler != null) {
                        ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(sink, 429));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // The cast requires the sink passed to the constructor to be an EngineCallbackImpl; any
        // other EngineEventSink would throw ClassCastException here once link-mic is enabled.
        if (liveContext.core.isLinkMicEnabled() && engineEventSink != null) {
            ((EngineCallbackImpl) engineEventSink).engine.resetStreamState();
        }
    }

    @Override
    public void onDetach() {
        PreviewSink sink = previewSink;
        if (sink != null) {
            switch (sink.outputType) {
                case BITMAP: {
                    Handler handler = sink.handler;
                    if (handler != null) {
                        ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(sink, 383));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // This uses the same link-mic and null checks as onAttach, but calls onVideoCaptureStarted
        // on the engine instead of resetting stream state.
        if (liveContext.core.isLinkMicEnabled() && engineEventSink != null) {
            ((EngineCallbackImpl) engineEventSink).engine.onVideoCaptureStarted();
        }
    }
}
