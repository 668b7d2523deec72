/*
 * Declares the view contract for publishing an edit model and for accessing an audio session
 * state, a pending state and a session id.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishEditView extends ComponentMarker {
    AutoCutController publish(VideoPublishEditModel model, boolean flag);

    AudioSession getState();

    void setState(AudioSession state);

    AudioSession getPendingState();

    void setPendingState(AudioSession state);

    String getSessionId();

    void setSessionId(String sessionId);
}
