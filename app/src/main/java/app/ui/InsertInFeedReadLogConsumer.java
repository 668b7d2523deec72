/*
 * Consumer that ignores the value passed in and records only an empty trace section; reuse
 * INSTANCE.
 */
package app.ui;

public final class InsertInFeedReadLogConsumer<T> implements Consumer2 {
    public static final InsertInFeedReadLogConsumer INSTANCE = new InsertInFeedReadLogConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.insertInFeedReadEntity$2");
        TraceLogger.end("RecentGidsService@4f41.insertInFeedReadEntity$2");
    }
}
