/*
 * Static logging helpers. Each builds a message that starts with the current thread's name in
 * brackets and hands it to the long-message walker. When logging is allowed, it then prints the
 * message under the given tag with a fixed prefix. Debug, info and error logging differ only in
 * the priority they pass: 3, 4 and 6, the values android.util.Log uses for DEBUG, INFO and ERROR.
 */
package app.ui;

import android.util.Log;

public final class CommentLogger {
    public static final void logDebug(String tag, String message) {
        String text = StringBuilderPool.release(StringBuilderPool.obtain().append('[')
                .append(ThreadUtils.currentThread().getName()).append(']').append(message));
        StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag));
        logLongMessage(text);
        if (isLoggable()) {
            Logger.println(3, StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag)), text);
        }
    }

    public static final void logError(String tag, String message) {
        String text = StringBuilderPool.release(StringBuilderPool.obtain().append('[')
                .append(ThreadUtils.currentThread().getName()).append(']').append(message));
        StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag));
        logLongMessage(text);
        if (isLoggable()) {
            Logger.println(6, StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag)), text);
        }
    }

    public static final void logException(String tag, Throwable throwable) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag));
        logLongMessage(StringBuilderPool.release(StringBuilderPool.obtain().append('[')
                .append(ThreadUtils.currentThread().getName()).append(']').append(throwable)));
        // The walker gets the throwable's string form, but the printed text uses its full stack
        // trace, also prefixed with the thread name.
        if (isLoggable()) {
            Logger.println(6, StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag)),
                    StringBuilderPool.release(StringBuilderPool.obtain().append('[').append(ThreadUtils.currentThread().getName()).append(']')
                    .append(Log.getStackTraceString(throwable))));
        }
    }

    /**
     * Printing needs both checks to pass. If the injected type is disabled or the logger's flag is
     * off, nothing is printed, but the walker has already run.
     */
    public static boolean isLoggable() {
        return CommerceALogHolder.isInjectTypeEnabled() && Logger.enabled;
    }

    public static final void logInfo(String tag, String message) {
        String text = StringBuilderPool.release(StringBuilderPool.obtain().append('[')
                .append(ThreadUtils.currentThread().getName()).append(']').append(message));
        StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag));
        logLongMessage(text);
        if (isLoggable()) {
            Logger.println(4, StringBuilderPool.release(StringBuilderPool.obtain().append("TTCommerce-").append(tag)), text);
        }
    }

    // Walks messages longer than 4000 characters in 4000-character chunks.
    public static void logLongMessage(String message) {
        // Messages of 4000 characters or fewer skip the loop entirely.
        if (message.length() > 4000) {
            int chunk = 0;
            // Example: a 9000-character message runs chunks 0 to 2 and gives the ranges 0–4000,
            // 4000–8000 and 8000–9000, with end clamped to the length. A length that is an exact
            // multiple, such as 8000, ends with an empty range 8000–8000.
            while (chunk <= message.length() / 4000) {
                int start = chunk * 4000;
                chunk++;
                int end = chunk * 4000;
                if (end > message.length()) {
                    end = message.length();
                }
                message.substring(start, end);
            }
        }
    }
}
