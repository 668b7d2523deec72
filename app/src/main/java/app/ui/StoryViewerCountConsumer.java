/*
 * Shared error callback for the story viewer count binding. It casts its argument to Throwable and
 * reports it between a trace begin and a trace end.
 */
package app.ui;

public final class StoryViewerCountConsumer<T> implements Consumer2 {
    public static final StoryViewerCountConsumer INSTANCE = new StoryViewerCountConsumer<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("StoryCollectionViewHolder@36e3.bindVideoViewerCount$2");
        ErrorReporter5.report((Throwable) throwable);
        TraceLogger.end("StoryCollectionViewHolder@36e3.bindVideoViewerCount$2");
    }
}
