/*
 * Session state that is never ready, reports the flag given at construction, and counts as playing
 * whenever EditorFeatureSwitch is disabled; the NLEModel is fetched from the editor context on
 * each call.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class NleModelStateWithFlag implements NleSessionState {
    public final boolean flag;
    public final EditorContext session;
    /**
     * Not set in this class; getDiffState returns null until outside code assigns it.
     */
    public DiffState diffState;

    @Override
    public final boolean isPlaying() {
        return !EditorFeatureSwitch.isEnabled();
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean getFlag() {
        return this.flag;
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

    public NleModelStateWithFlag(EditorContext editorContext, boolean z) {
        this.session = editorContext;
        this.flag = z;
    }
}
