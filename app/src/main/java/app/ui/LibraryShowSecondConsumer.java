/*
 * Stateless Consumer2 held in the static instance field; accept ignores its argument and only
 * writes a trace begin and end.
 */
package app.ui;

public final class LibraryShowSecondConsumer<T> implements Consumer2 {
    public static final LibraryShowSecondConsumer instance;

    static {
        LibraryShowSecondConsumer consumer = new LibraryShowSecondConsumer();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ActionReporter@6350.reportLibraryShow$2");
        TraceLogger.end("ActionReporter@6350.reportLibraryShow$2");
    }
}
