/*
 * Each method builds a "tag: text " line through StringBuilderUtils, ending in a space; the three
 * differ only in the text, which for logError is the Throwable's string form.
 */
package app.ui;

public final class GroupShotLogger {
    public static final int DEFAULT_LEVEL = 0;


    public static final void logInfo(String tag, String message) {
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(tag).append(": ").append(message).append(' '));
    }
    public static final void logError(String tag, Throwable throwable) {
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(tag).append(": ").append(throwable).append(' '));
    }

    public static final void logWarn(String tag, String message) {
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(tag).append(": ").append(message).append(' '));
    }
}
