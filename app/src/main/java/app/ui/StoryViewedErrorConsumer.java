/*
 * Consumer that takes any value, ignores it, and only records an empty trace section; INSTANCE can
 * be shared freely.
 */
package app.ui;

public final class StoryViewedErrorConsumer<T> implements Consumer2 {
    public static final StoryViewedErrorConsumer INSTANCE = new StoryViewedErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.getStoryViewedGidsAsync$3");
        TraceLogger.end("RecentGidsService@4f41.getStoryViewedGidsAsync$3");
    }
}
