/*
 * Stateless handler that accepts any value and ignores it, only opening and closing a trace
 * section; INSTANCE lets callers share one object.
 */
package app.ui;

public final class AllNonFriendsRecordsErrorConsumer<T> implements Consumer2 {
    public static final AllNonFriendsRecordsErrorConsumer INSTANCE = new AllNonFriendsRecordsErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.getAllNonFriendsRecordsAsync$3");
        TraceLogger.end("RecentGidsService@4f41.getAllNonFriendsRecordsAsync$3");
    }
}
