/*
 * Declares a component contract for publishing an edit model and for reading or writing an audio
 * session state, a pending state, a session id and a title.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishEditComponent extends ComponentMarker {
    AutoCutController publish(VideoPublishEditModel model, boolean flag);

    AudioSession getState();

    void setState(AudioSession state);

    AudioSession getPendingState();

    void setPendingState(AudioSession state);

    String getSessionId();

    void setSessionId(String sessionId);

    String getTitle();

    void setTitle(String title);
}
