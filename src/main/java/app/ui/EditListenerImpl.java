/*
 * Adapts the edit preview view and the editor session to EffectEditListener. Mute state, replay
 * state and effect points go through VideoPublishEditView, and the duration comes from the
 * session.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

public final class EditListenerImpl implements EffectEditListener {

    public final VideoPublishEditView editPreview;
    public final EditorSession editorSession;
    public EditListenerImpl(EditorSession editorSession, VideoPublishEditView editPreview) {
        this.editorSession = editorSession;
        this.editPreview = editPreview;

    }


    @Override
    public boolean isMuted() {
        // The LiveData may hold no value yet, and a null is read as not muted.
        Boolean muted = (Boolean) editPreview.getMuteLiveData().getValue();
        if (muted == null) {
            return false;
        }
        return muted;
    }

    @Override
    public void setEditState(EditStateValue state) {
        // Setting the replay LiveData's value passes the new state to that data's observers.
        editPreview.getReplayLiveData().setValue(state);
    }
    @Override
    public List<EffectPointModel> getEffectPoints() {
       return editPreview.getEffectPoints();
    }

    @Override
    public int getDuration() {
       return editorSession.getSession().getDuration();
    }
}
