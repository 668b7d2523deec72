/*
 * Singleton consumer that ignores its argument and only records an empty begin/end trace section.
 */
package app.ui;

public final class StorageClearConsumer<T> implements Consumer2 {

    public static final StorageClearConsumer INSTANCE = new StorageClearConsumer();

    @Override
    public final void accept(Object d) {
        TraceLogger.begin("StorageClearTask@6380.run$2");
        TraceLogger.end("StorageClearTask@6380.run$2");
    }
}
