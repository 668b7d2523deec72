/*
 * Stateless Consumer2 exposed as the static instance; accept ignores the emitted value and only
 * opens and closes a trace span.
 */
package app.ui;

public final class LibraryShowFirstConsumer<T> implements Consumer2 {
    public static final LibraryShowFirstConsumer instance;

    static {
        LibraryShowFirstConsumer consumer = new LibraryShowFirstConsumer();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ActionReporter@6350.reportLibraryShow$1");
        TraceLogger.end("ActionReporter@6350.reportLibraryShow$1");
    }
}
