/*
 * Holds preview output state for a frame listener hub and ties its work to the video capture
 * handler fetched from the RenderThreadHolder service at construction. release() only queues an
 * IndexedRunnable on that handler, so it returns before that work runs and does nothing when no
 * handler was found.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import android.graphics.Bitmap;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.ByteFrameBuffer;

public final class PreviewSink extends FrameListenerHub {

    public final LiveStreamCore core;
    public final BundleProvider2 config;
    public ByteFrameBuffer buffer;
    public Handler worker;
    public int taskId;
    public IndexedRunnable job;
    public PreviewOutputFormat mode;

    public int w;
    public int h;
    public int rotation;

    public Bitmap backgroundPhoto;

    public boolean released;

    @Override
    public final void release() {
        Handler handler = worker;
        if (handler != null) {
            ViewUtils2.postToHandler(handler, new IndexedRunnable(this, 428));
        }
    }

    public PreviewSink(SessionContext2 ctx, LiveStreamCore core, BundleProvider2 config) {
        this.core = core;
        this.config = config;
        this.taskId = 1;
        this.mode = PreviewOutputFormat.BITMAP;

        RenderThreadHolder rth = ctx.services.getService(RenderThreadHolder.class);
        this.worker = rth != null ? rth.getVideoCaptureHandler() : null;

        // Replaces the initial taskId of 1 with the id returned by createTask().
        this.taskId = ctx.liveCore.createTask();
        this.job = new IndexedRunnable(this, 426);
    }
}
