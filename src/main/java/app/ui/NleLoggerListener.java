package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;

public final class NleLoggerListener extends NLELoggerListener {
    @Override
    public final void onLog(LogLevel logLevel, String message) {
        // The enum ordinal is used as the level, so LogLevel's order must match LogDispatcher's 0
        // to 4.
        LogDispatcher.log(logLevel.ordinal(), "tag_nle", message);
    }
}
