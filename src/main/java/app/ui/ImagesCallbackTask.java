/*
 * Runnable that, under a tracing begin/end pair, reports an empty frame at the stored timestamp to
 * an optional callback and then clears the extractor's pending request.
 */
package app.ui;

public final class ImagesCallbackTask implements Runnable {
    public final FrameCallback callback;
    public final float timestamp;
    public final FrameExtractor extractor;

    public ImagesCallbackTask(FrameCallback callback, float timestamp, FrameExtractor extractor) {
        this.callback = callback;
        this.timestamp = timestamp;
        this.extractor = extractor;
    }

    @Override
    public final void run() {
        Tracer.begin("NLEMediaRuntimeImplPublic$getImages$1$1@89c3.realCallback$1L");
        if (callback != null) {
            // No image is delivered: a null buffer and -1 for all three integer arguments, with
            // only the timestamp passed through.
            callback.onFrame(null, -1, -1, -1, timestamp);
        }
        extractor.pendingRequest = null;
        Tracer.end("NLEMediaRuntimeImplPublic$getImages$1$1@89c3.realCallback$1L");
    }
}
