/*
 * Stateless handler that ignores the value it receives and only records an empty trace section;
 * callers can reuse INSTANCE.
 */
package app.ui;

public final class AllNonFriendsRecordsLogConsumer<T> implements Consumer2 {
    public static final AllNonFriendsRecordsLogConsumer INSTANCE = new AllNonFriendsRecordsLogConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.getAllNonFriendsRecordsAsync$2");
        TraceLogger.end("RecentGidsService@4f41.getAllNonFriendsRecordsAsync$2");
    }
}
