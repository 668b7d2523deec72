/*
 * Consumer that ignores its argument and records an empty trace section; it has no shared
 * instance, only a public constructor.
 */
package app.ui;

public final class InsertSingleEntityLogConsumer<T> implements Consumer2 {
    public InsertSingleEntityLogConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.insertSingleEntity$1");
        TraceLogger.end("RecentGidsService@4f41.insertSingleEntity$1");
    }
}
