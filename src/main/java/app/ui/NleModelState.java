/*
 * Session state with fixed answers (flag false, not playing, ready) that fetches the NLEModel from
 * its editor context on each call.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class NleModelState implements NleSessionState {
    public final EditorContext session;
    /**
     * Never assigned in this class, so getDiffState returns null until outside code sets it.
     */
    public DiffState diffState;

    @Override
    public final boolean getFlag() {
        return false;
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final NLEModel getNleModel() {
        return EditorUtils.getNleModel(this.session);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final DiffState getDiffState() {
        return this.diffState;
    }

    public NleModelState(EditorContext editorContext) {
        this.session = editorContext;
    }
}
