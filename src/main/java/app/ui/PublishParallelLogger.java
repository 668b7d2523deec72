package app.ui;

/**
 * Logger for parallel publish operations.
 * Messages are prefixed with {@code "PublishParallelLogger: "}.
 */
public final class PublishParallelLogger {

    /**
     * Logs a message with the "PublishParallelLogger: " prefix.
     *
     * @param message content to log
     */
    public static final void logParallel(String message) {
        // Logged at info level under PublishLogTag. The message is appended as is, so a null
        // message shows as the text null.
        ToolsLog.info(PublishLogTag.INSTANCE,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("PublishParallelLogger: ")
                        .append(message)));
    }
}
