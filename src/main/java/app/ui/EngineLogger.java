/*
 * Filters engine messages by bits of fallbackLevels and writes the rest to the ALog of the
 * MediaBox reached through logSink; nothing is written while logSink is null or the message is
 * empty.
 */
package app.ui;

import android.text.TextUtils;

public final class EngineLogger {
    public static LogSink logSink = null;
    public static int defaultLevels = 112;
    /**
     * 116 has bits 2 and 6 set, so both logError and logInfo pass by default.
     */
    public static int fallbackLevels = 116;

    /**
     * Writes the message to the MediaBox ALog, prefixed with the tag when one is given.
     */
    public static void logDebug(String tag, String message) {
        if (logSink != null && !TextUtils.isEmpty(message)) {
            LogSink sink = logSink;
            String line = !TextUtils.isEmpty(tag)
                    ? StringBuilderPool.release(StringBuilderPool.acquire().append("TTVideoEngine: tag = ").append(tag).append(";  ").append(message)) : message;
            ((MediaBoxEngine) ((EngineLogSink) sink).engine).mediaBox.getConfig().getALog().d(line);
        }
    }

    public static void logError(String tag, String message) {
        if ((fallbackLevels >> 6 & 1) == 1) {
            logDebug(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if ((fallbackLevels >> 2 & 1) == 1) {
            logDebug(tag, message);
        }
    }
}
