/*
 * Shared error callback for the social edit scene. It reports the received object as a Throwable,
 * wrapped in trace begin and end markers with the same label.
 */
package app.ui;

public final class SocialEditTopicStatusConsumer<T> implements Consumer2 {
    public static final SocialEditTopicStatusConsumer INSTANCE = new SocialEditTopicStatusConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SocialEditRootScene@8880.getVideoTrendingTopicStatus$2");
        ErrorReporter5.report((Throwable) obj);
        TraceLogger.end("SocialEditRootScene@8880.getVideoTrendingTopicStatus$2");
    }
}
