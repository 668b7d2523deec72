/*
 * A single shared error consumer that casts its argument to Throwable and logs it under a fixed
 * tag, with its own trace label around the call.
 */
package app.ui;

public final class InitByteCastErrorLogger<T> implements Consumer2 {
    public static final InitByteCastErrorLogger INSTANCE = new InitByteCastErrorLogger<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("GameDualDeviceSourceFragmentV2@a930.initByteCastSDk$1$1");
        AppLogger.logThrowable("GameDualDeviceSourceV2", (Throwable) error);
        TraceLogger.end("GameDualDeviceSourceFragmentV2@a930.initByteCastSDk$1$1");
    }
}
