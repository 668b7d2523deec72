/*
 * Relays push lifecycle callbacks to one shake panel. It records a trigger source on show, action
 * and click, and dismisses the panel on failure or action.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

public final class PushMessageListener extends EmptyAlveVexListener {
    public final AlveVexShakeTask panel;

    public PushMessageListener(AlveVexShakeTask panel) {
        this.panel = panel;
    }

    @Override
    public final void onPushShown(AlveVexMessage message) {
        panel.triggerSource = "swipe_up_push";
    }

    @Override
    public final void onPushFailed(AlveVexMessage message, boolean userAction, String dismissReason) {
        panel.dismiss();
    }

    @Override
    public final void onPushAction(int action, AlveVexMessage message) {
        // onReset runs before dismiss. For a ShakeQuestionPanel this sets hasOpened, so its
        // dismiss skips the capture-clearing coroutine.
        panel.triggerSource = ShakeModeProvider.get().getDesc();
        panel.onReset();
        panel.dismiss();
    }

    @Override
    public final void onPushClicked(AlveVexMessage message) {
        panel.triggerSource = "auto_display";
        String scene = GlobalShakeManager.getCurrentScene();
        // A null scene is logged as an empty string.
        ShakeLogger.logEvent(scene == null ? "" : scene);
    }
}
