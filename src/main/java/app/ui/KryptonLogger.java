/*
 * Sends Krypton messages to every LogWriter2 in the map from Krypton.LIZIZ().LIZJ, one call per
 * entry, at the level matching the method. Each tag is prefixed with "[Krypton]", so tag "Init"
 * reaches each writer as "[Krypton]Init". If the map is empty nothing is logged.
 */
package app.ui;

import com.zenlafen.canvas.Krypton;

import java.util.Map;

public final class KryptonLogger {
    public static void logInfo(String tag, String message) {
        for (Map.Entry<String, LogWriter2> stringLogWriterEntry : Krypton.LIZIZ().LIZJ.entrySet()) {

            // The prefixed tag is rebuilt for each writer rather than once before the loop.
            stringLogWriterEntry.getValue().i(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[Krypton]").append(tag)), message);
        }
    }

    public static void logWarn(String tag, String message) {
        for (Map.Entry<String, LogWriter2> stringLogWriterEntry : Krypton.LIZIZ().LIZJ.entrySet()) {
            stringLogWriterEntry.getValue().w(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[Krypton]").append(tag)), message);
        }
    }

    public static void logError(String tag, String message) {
        for (Map.Entry<String, LogWriter2> stringLogWriterEntry : Krypton.LIZIZ().LIZJ.entrySet()) {
            stringLogWriterEntry.getValue().e(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[Krypton]").append(tag)), message);
        }
    }

    /**
     * Takes no tag: each writer receives the fixed tag "[Krypton]EffectDownloaderHelper".
     */
    public static void logDebug(String message) {
        for (Map.Entry<String, LogWriter2> stringLogWriterEntry : Krypton.LIZIZ().LIZJ.entrySet()) {
            stringLogWriterEntry.getValue().d(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[Krypton]").append("EffectDownloaderHelper")), message);
        }
    }
}
