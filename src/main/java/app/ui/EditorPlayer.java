/*
 * Supplies the session and the editor from the host's current editor context. The context is
 * looked up on each call, so later changes to it are picked up. Both getters return null while the
 * host has no context.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

public final class EditorPlayer extends EditorPlayerBase {

    public final StickerPanelHost owner;

    public EditorPlayer(StickerPanelHost owner) {
        this.owner = owner;
    }

    @Override
    public EditorSession2 getSession() {
        EditorContext2 context = owner.getEditorContext();
        return context != null ? context.getSession() : null;
    }

    @Override
    public EditorState3 getDraftState() {
        // No draft state is offered; this getter always returns null.
        return null;
    }

    @Override
    public NLEEditor getEditor() {
        EditorContext2 context = owner.getEditorContext();
        return context != null ? context.getPlayer().getEditor() : null;
    }
}
