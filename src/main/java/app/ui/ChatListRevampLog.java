/*
 * Logging helpers that prefix messages with "ChatListRevamp-". Errors are also reported when the
 * configured log level equals 1, and initConfig forces the deferred revamp config to be read.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.ChatListRevampConfig;

public final class ChatListRevampLog {
    public static final int DEFAULT_FLAG = 0;

    public static void initConfig() {
        // The value is unused; the call's effect is resolving the deferred config.
        ChatListRevampConfig chatListRevampConfig = (ChatListRevampConfig) ChatListRevampHolder.configLazy.getValue();
    }

    public static void logInfo(String msg) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ChatListRevamp-");
        builder.append(msg);
        StringBuilderUtils.log(builder);
    }

    public static void logError(String msg, Throwable th) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ChatListRevamp-");
        builder.append(msg);
        StringBuilderUtils.log(builder);
        if (((Number) ChatListLogLevelHolder.level.getValue()).intValue() == 1) {
            ErrorReporter22.report(th);
        }
    }
}
