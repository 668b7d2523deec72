/*
 * Consumer that discards its argument and only opens and closes a trace section; INSTANCE avoids a
 * new allocation per use.
 */
package app.ui;

public final class InsertEntitiesLogConsumer<T> implements Consumer2 {
    public static final InsertEntitiesLogConsumer INSTANCE = new InsertEntitiesLogConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.insertEntitiesRx$2");
        TraceLogger.end("RecentGidsService@4f41.insertEntitiesRx$2");
    }
}
