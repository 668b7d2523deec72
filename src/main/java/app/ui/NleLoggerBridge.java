/*
 * Forwards log calls to the logger registered on NLE.INSTANCE, using LEVEL_VERBOSE for a null
 * level and an empty string for a null message. Nothing is forwarded when no logger is set.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nleeditor.NLE;

public final class NleLoggerBridge extends NLELoggerListener {
    @Override
    public final void onLog(LogLevel level, String message) {
        try {
            NLELoggerListener logger = NLE.INSTANCE.getLogger();
            if (logger != null) {
                LogLevel effectiveLevel = level == null ? LogLevel.LEVEL_VERBOSE : level;
                String effectiveMessage = message == null ? "" : message;
                logger.onLog(effectiveLevel, effectiveMessage);
            }
        } catch (Exception e) {
            // Failures are reported through ViewUtils5, and any failure there is swallowed, so no
            // Exception leaves onLog.
            try {
                ViewUtils5.logException(e);
            } catch (Exception ignored) {}
        }
    }
}
