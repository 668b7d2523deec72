/*
 * A stateless, shared consumer that ignores its value and only records an empty trace section.
 */
package app.ui;

public final class EmptyTraceConsumer<T> implements Consumer2 {
    public static final EmptyTraceConsumer INSTANCE = new EmptyTraceConsumer<>();

    @Override
    public final void accept(Object result) {
        // Begin and end use the same label, so the section closes at once.
        TraceLogger.begin("SubOnlyLiveSettingDialogNew@e757.onViewCreated$3");
        TraceLogger.end("SubOnlyLiveSettingDialogNew@e757.onViewCreated$3");
    }
}
