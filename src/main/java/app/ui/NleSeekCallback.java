/*
 * Editing task that pushes the session's model to its player wrapper on every run and passes the
 * start timestamp to updateRenderTime. Unlike NleModelCallback3, it has no enabled-flag, track or
 * sync checks. Failures are logged at debug level when the NLE logger exists and are stored in the
 * session's lastError.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nleeditor.NLE;

public final class NleSeekCallback extends BaseEditTask {
    public final NleVideoEditor session;

    public NleSeekCallback(NleVideoEditor session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            // The timestamp is taken before setModel so the value passed to updateRenderTime
            // precedes the render call.
            long startTs = System.currentTimeMillis();
            NleVideoEditor sessionRef = this.session;

            NLEModel model = sessionRef.getModel();
            PlayerSession3 player = sessionRef.nleWrapper;
            player.setModel(model);
            sessionRef.updateRenderTime(startTs);
        } catch (Throwable t) {
            NLE nle = NLE.INSTANCE;
            NLELoggerListener logger = nle.getLogger();
            if (logger != null) {
                logger.onLog(LogLevel.LEVEL_DEBUG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NLEEditor callback: ").append(t)));
            }
            NleVideoEditor sessionRef2 = this.session;

            sessionRef2.lastError = t;
        }
    }
}
