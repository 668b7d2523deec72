/*
 * Success consumer for a cancel-avatar request that writes a fixed debug line inside a trace
 * section and ignores the result it receives.
 */
package app.ui;

public final class CancelAvatarSuccessConsumer<T> implements Consumer2 {

    public static final CancelAvatarSuccessConsumer INSTANCE = new CancelAvatarSuccessConsumer();

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$1");
        Logger26.debug("GenerateTask", "onAvatarGenerateStart cancel avatar suc");
        TraceLogger.end("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$1");
    }
}
