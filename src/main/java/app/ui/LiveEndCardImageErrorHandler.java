/*
 * Singleton error consumer for the blur image load. Every error, whatever its type, is routed to
 * FinishCardFlow's image failure handling inside a trace section.
 */
package app.ui;

public final class LiveEndCardImageErrorHandler<T> implements ValueConsumer {
    public static final LiveEndCardImageErrorHandler INSTANCE = new LiveEndCardImageErrorHandler<>();

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$3");
        FinishCardFlow.onImageLoadFailed();
        TraceLogger.end("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$3");
    }
}
