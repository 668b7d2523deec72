/*
 * Keeps the player session in step with the editor. On each editor change, it reads the lazily
 * created session from the slow-motion context and hands it the editor's current model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorListener;

public final class NleEditorChangeListener extends NLEEditorListener {
    public final SlowMotionContext handler;

    public NleEditorChangeListener(SlowMotionContext slowMotionNLEHandler) {
        this.handler = slowMotionNLEHandler;
    }

    @Override
    public final void onChanged() {
        PlayerSession3 value = (PlayerSession3) this.handler.nleEditorLazy.getValue();
        value.setModel(this.handler.getEditor().getModel());
    }
}
