/*
 * Completing this action fires the scene view model's panel reset event with Unit, so observers
 * can reset the panel.
 */
package app.ui;

import kotlin.Unit;

public final class PanelResetCallback implements ReleasableAction {
    public final EditTextStickerScene scene;

    public PanelResetCallback(EditTextStickerScene editTextStickerScene) {
        this.scene = editTextStickerScene;
    }

    @Override
    public final void onComplete() {
        this.scene.getViewModel().getPanelResetEvent().setValue(Unit.INSTANCE);
    }
}
