/*
 * Declares a callback that publishes an edit model and holds an audio session state and a session
 * id.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishEditCallback2 {
    AutoCutController publish(VideoPublishEditModel model, boolean flag);

    AudioSession getState();

    void setState(AudioSession state);

    String getSessionId();

    void setSessionId(String sessionId);
}
