/*
 * Stateless consumer that does nothing with its argument beyond opening and closing a trace
 * section; INSTANCE is shared.
 */
package app.ui;

public final class InsertInFeedReadErrorConsumer<T> implements Consumer2 {
    public static final InsertInFeedReadErrorConsumer INSTANCE = new InsertInFeedReadErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.insertInFeedReadEntity$3");
        TraceLogger.end("RecentGidsService@4f41.insertInFeedReadEntity$3");
    }
}
