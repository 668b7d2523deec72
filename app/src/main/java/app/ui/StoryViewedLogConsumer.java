/*
 * Stateless consumer whose accept ignores its argument and just opens and closes a trace section;
 * INSTANCE is shared.
 */
package app.ui;

public final class StoryViewedLogConsumer<T> implements Consumer2 {
    public static final StoryViewedLogConsumer INSTANCE = new StoryViewedLogConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.getStoryViewedGidsAsync$2");
        TraceLogger.end("RecentGidsService@4f41.getStoryViewedGidsAsync$2");
    }
}
