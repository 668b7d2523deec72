/*
 * Adds the prefix "NLEFeedbackLog : " to each message and writes it at info level through the
 * single-argument ToolsLog.i.
 */
package app.ui;

/**
 * 本类主要用于NLE问题反馈时，输出对应的日志。
 */
public final class NleFeedbackLog {
    public static final int PLACEHOLDER = 0;

    public static void logFeedback(String content) {
        String msg = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("NLEFeedbackLog : ").append(content));
        ToolsLog.i(msg);
    }
}
