/*
 * Adapts EditorProComponent2 to PublishEditCallback2 by reading and writing the host's
 * cachedParams, an AutoCutController that carries a session id and states. When cachedParams is
 * null, state access falls back to a controller built by createEditorState from the host's current
 * edit model.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CaptionDelegateAdapter implements PublishEditCallback2 {
    public final EditorProComponent2 host;

    public CaptionDelegateAdapter(EditorProComponent2 host) {
        this.host = host;
    }

    @Override
    public String getSessionId() {
        AutoCutController result = host.cachedParams;
        if (result != null) {
            return result.sessionId;
        }
        return null;
    }

    @Override
    public AutoCutController publish(VideoPublishEditModel publishEditModel, boolean z) {
        return host.createEditorState(publishEditModel, z);
    }

    @Override
    public void setSessionId(String str) {
        AutoCutController result = host.cachedParams;
        if (result != null) {
            // A null id is stored as an empty string, and with no cached params the id is dropped.
            result.sessionId = str == null ? "" : str;
        }
    }

    @Override
    public void setState(AudioSession state) {
        AutoCutController result = host.cachedParams;
        if (result != null) {
            if (state != null) {
                result.state = state;
            }
        } else {
            // With no cached params, this builds a controller from the current edit model; a null
            // state is never written.
            AutoCutController result2 = publish(host.getEditModel(), false);
            if (result2 != null && state != null) {
                result2.state = state;
            }
        }
    }

    @Override
    public AudioSession getState() {
        AudioSession state;
        AutoCutController result = host.cachedParams;
        if (result != null && (state = result.state) != null) {
            return state;
        }
        // Reached when there are no cached params or their state is null, and returns the built
        // controller's defaultState.
        AutoCutController result2 = publish(host.getEditModel(), false);
        if (result2 == null) {
            return null;
        }
        return result2.defaultState;
    }
}
