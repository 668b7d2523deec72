/*
 * Starts playback of the owner's current draft when the callback receives 0; any other value, or a
 * missing draft, does nothing.
 */
package app.ui;

public final class MusicPlayCallback2 implements ValueCallback2 {
    public final EditMusicCutScene owner;
    public MusicPlayCallback2(EditMusicCutScene owner) { this.owner = owner; }
    @Override
    public final void onValue(int result) {
        if (result == 0) {
            EditorState3 draft = owner.getEditViewModel().draftData().getValue();
            if (draft != null) {
                draft.play();
            }
        }
    }
}
