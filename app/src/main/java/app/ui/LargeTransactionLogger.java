/*
 * Writes a message to standard error, prefixed with "LargeTransactionSDK " and with no trailing
 * newline.
 */
package app.ui;

public final class LargeTransactionLogger {
    public static final int LOG_LEVEL = 0;

    public static void log(String message) {
        System.err.print(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("LargeTransactionSDK ").append(message)));
    }
}
