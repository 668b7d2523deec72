/*
 * Editing task that pushes a model into the session's player wrapper and records render time. With
 * the session's enabled flag set, it renders the editor's current model only when that model
 * exists and has tracks. Otherwise it renders session.getModel(), unless sync is enabled, in which
 * case it sets pendingFlagI instead. Any throwable is logged at debug level through the NLE
 * logger, if one is set, and stored in the session's lastError, so run never propagates a failure.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nleeditor.NLE;

public final class NleModelCallback3 extends BaseEditTask {
    public final NleVideoEditor session;

    public NleModelCallback3(NleVideoEditor session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            NleVideoEditor session = this.session;

            if (session.enabledFlag) {
                NLEModel model = session.editor.currentModel();

                // A null or trackless model skips both setModel and updateRenderTime in this
                // branch.
                if (model != null && !model.getTracks().isEmpty()) {
                    long startTs = System.currentTimeMillis();
                    NLEModel renderModel = model;
                    PlayerSession3 player = session.nleWrapper;
                    player.setModel(renderModel);
                    session.updateRenderTime(startTs);
                }
            } else {
                long startTs = System.currentTimeMillis();
                boolean shouldRender = !session.syncEnabled;

                if (shouldRender) {
                    NLEModel model = session.getModel();
                    PlayerSession3 player = session.nleWrapper;
                    player.setModel(model);
                } else {
                    // Rendering is deferred by raising this flag, but updateRenderTime below still
                    // runs with the start timestamp.
                    session.pendingFlagI = true;
                }

                session.updateRenderTime(startTs);
            }
        } catch (Throwable t) {
            NLE nle = NLE.INSTANCE;
            NLELoggerListener logger = nle.getLogger();
            if (logger != null) {
                logger.onLog(LogLevel.LEVEL_DEBUG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NLEEditor callback: ").append(t)));
            }
            NleVideoEditor sessionRef = this.session;

            // The error is kept on the session instead of being rethrown.
            sessionRef.lastError = t;
        }
    }
}
