/*
 * Shared consumer that ignores its argument; each call only records an empty, immediately closed
 * trace section for window attach.
 */
package app.ui;

public final class CoHostWindowAttachConsumer<T> implements Consumer2 {
    public static final CoHostWindowAttachConsumer INSTANCE = new CoHostWindowAttachConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CoHostWindowView@cc83.onAttachedToWindow$2");
        TraceLogger.end("CoHostWindowView@cc83.onAttachedToWindow$2");
    }
}
