/*
 * Runnable that defers one image load until it is run. It captures a URI, target view, caller
 * context, listener and scene, then on run hands them to the scene's loadImage inside a named
 * trace section.
 */
package app.ui;

import android.net.Uri;

public final class BindImageTask implements Runnable {
    public final Uri uri;
    public final ImageLoadListener35<ImageInfo9> listener;
    public final DraweeImageView imageView;
    public final CallerContext callerContext;
    public final EffectCarouselScene scene;

    public BindImageTask(Uri uri, ImageLoadListener35 listener,
                  DraweeImageView imageView, CallerContext callerContext, EffectCarouselScene scene) {
        this.scene = scene;
        this.imageView = imageView;
        this.uri = uri;
        this.callerContext = callerContext;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Start a performance tracing section
        TraceLogger.begin("CameraEffectCarouselScene@a3.bindImageOpt$1$1");
        try {
            // A throwable that ExceptionFilter accepts is dropped and execution continues to the
            // trace end; any other propagates out of run.
            this.scene.loadImage(this.imageView, this.uri, this.callerContext, this.listener);
        } catch (Throwable t) {
            // Ignore certain exceptions
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        // End the performance tracing section
        TraceLogger.end("CameraEffectCarouselScene@a3.bindImageOpt$1$1");
    }
}
