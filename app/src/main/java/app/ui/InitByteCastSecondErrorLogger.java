/*
 * Works the same way as the other error consumers. It logs the received Throwable under the same
 * tag and marks the span with a distinct trace label.
 */
package app.ui;

public final class InitByteCastSecondErrorLogger<T> implements Consumer2 {
    public static final InitByteCastSecondErrorLogger INSTANCE = new InitByteCastSecondErrorLogger<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("GameDualDeviceSourceFragmentV2@a930.initByteCastSDk$1$2");
        AppLogger.logThrowable("GameDualDeviceSourceV2", (Throwable) error);
        TraceLogger.end("GameDualDeviceSourceFragmentV2@a930.initByteCastSDk$1$2");
    }
}
