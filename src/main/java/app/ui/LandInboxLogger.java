/*
 * Formats inbox log text as a bracketed current page name followed by "]- " and the message,
 * building it in a pooled StringBuilder. logInfo writes the result at info level and logError at
 * error level, both under the LandInbox tag.
 */
package app.ui;

public final class LandInboxLogger {
    public static final void log(String message) {
        int level = LogLevel.current;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append('[');
        // The prefix comes from the current page's name; for example, a page named Inbox and the
        // message hello give "[Inbox]- hello".
        String name3 = ViewUtils5.getCurrentPage().getName();
        sb.append(name3);
        sb.append("]- ");
        sb.append(message);
        StringBuilderPool.release(sb);
    }
    public static final void logInfo(String message) {
        int level = LogLevel.current;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append('[');
        String name3 = ViewUtils5.getCurrentPage().getName();
        sb.append(name3);
        sb.append("]- ");
        sb.append(message);
        // The text passed on is the value returned by release, which ends this method's use of the
        // pooled builder.
        LogHelper.info("LandInbox", StringBuilderPool.release(sb));
    }
    public static final void logError(String message) {
        int level = LogLevel.current;
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append('[');
        String name3 = ViewUtils5.getCurrentPage().getName();
        sb.append(name3);
        sb.append("]- ");
        sb.append(message);
        LogHelper.error("LandInbox", StringBuilderPool.release(sb));
    }
}
