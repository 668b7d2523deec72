/*
 * Shared error callback that casts what it receives to Throwable and passes it to ErrorReporter5
 * inside a begin/end trace section.
 */
package app.ui;

public final class EditTopicStatusConsumer<T> implements Consumer2 {
    public static final EditTopicStatusConsumer INSTANCE = new EditTopicStatusConsumer<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("EditRootScene@37d3.getVideoTrendingTopicStatus$2");
        // The argument must be a Throwable; any other type makes the cast throw before the end
        // marker runs.
        ErrorReporter5.report((Throwable) throwable);
        TraceLogger.end("EditRootScene@37d3.getVideoTrendingTopicStatus$2");
    }
}
