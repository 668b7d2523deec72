/*
 * Shared error callback for the image edit scene. It casts the received object to Throwable and
 * reports it between matching trace begin and end markers.
 */
package app.ui;

public final class ImageEditTopicStatusConsumer<T> implements Consumer2 {
    public static final ImageEditTopicStatusConsumer INSTANCE = new ImageEditTopicStatusConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ImageEditRootScene@a14e.getVideoTrendingTopicStatus$2");
        ErrorReporter5.report((Throwable) obj);
        TraceLogger.end("ImageEditRootScene@a14e.getVideoTrendingTopicStatus$2");
    }
}
