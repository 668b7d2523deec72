/*
 * Stateless consumer that ignores the value it receives and only records an empty trace section;
 * INSTANCE serves shared use.
 */
package app.ui;

public final class InsertEntitiesErrorConsumer<T> implements Consumer2 {
    public static final InsertEntitiesErrorConsumer INSTANCE = new InsertEntitiesErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.insertEntitiesRx$3");
        TraceLogger.end("RecentGidsService@4f41.insertEntitiesRx$3");
    }
}
