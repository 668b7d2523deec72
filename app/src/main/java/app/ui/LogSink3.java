package app.ui;

/**
 * Log sink interface.
 */
public interface LogSink3 {
    /**
     * Get the sink type.
     *
     * @return type code
     */
    int getType();

    /**
     * Log at the given level.
     *
     * @param level    level
     * @param logId    log id / TAG
     * @param content  message content
     * @param throwable optional exception
     */
    void log(int level, String logId, String content, Throwable throwable);

    /**
     * Log with an extra tag.
     *
     * @param level    level
     * @param logId    log id
     * @param extraTag extra tag
     * @param content  message content
     * @param throwable optional exception
     */
    void logWithExtra(int level, String logId, String extraTag, String content, Throwable throwable);

    /**
     * Log with a category.
     *
     * @param level    level
     * @param logId    log id
     * @param eventType event category
     * @param content  message content
     * @param throwable optional exception
     */
    void logWithCategory(int level, String logId, String eventType, String content, Throwable throwable);
}
