/*
 * Posts a StrategyDebugLogEvent holding the message, current time in milliseconds and category to
 * the EventBus14 instance.
 */
package app.ui;

public final class LiveTtmLogger {

    public static final int DEFAULT_LEVEL = 0;

    public static void log(String category, String message) {
        try {
            EventBus14.getInstance().post(
                    new StrategyDebugLogEvent(message, System.currentTimeMillis(), category)
            );
        } catch (Throwable ignore) {
            // 日志输出不影响主业务
        }
    }
}
