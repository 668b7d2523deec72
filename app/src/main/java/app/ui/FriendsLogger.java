/*
 * Static logging helpers that prefix each tag with "friends3-" and pass the result, along with the
 * message or throwable, to Logger at info, debug or error level.
 */
package app.ui;

public final class FriendsLogger {
    public static final int DEFAULT = 0;

    public static void logInfo(String tag, String message) {
        int i = OptimizerHelper.blackDenseRegionValue;
        // For example, tag "chat" is logged as "friends3-chat", and the message passes through
        // unchanged.
        Logger.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("friends3-").append(tag)), message);
    }

    public static void logDebug(String tag, String message) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("friends3-").append(tag)), message);
    }

    public static void logError(String tag, Throwable throwable) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("friends3-").append(tag)), throwable);
    }
}
