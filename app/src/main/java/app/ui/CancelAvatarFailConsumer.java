/*
 * Error consumer for a cancel-avatar request that logs a fixed error line inside a trace section
 * and ignores the throwable itself.
 */
package app.ui;

public final class CancelAvatarFailConsumer<T> implements Consumer2 {

    public static final CancelAvatarFailConsumer INSTANCE = new CancelAvatarFailConsumer();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$2");
        Logger26.error("GenerateTask", "onAvatarGenerateStart cancel avatar fail");
        TraceLogger.end("GenerateTask@b0b7.startCreateAvatar$1$onAvatarGenerateStart$2");
    }
}
