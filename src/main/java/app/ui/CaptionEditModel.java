/*
 * Publish component for the caption edit flow. It holds the current and pending AudioSession, a
 * session id, a title and one lazily created AutoCutSession. Its publish method creates that
 * session on the first call that gets a model and updates the same session on later calls. The
 * string setters turn null into "", so getSessionId and getTitle never return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CaptionEditModel extends BaseComponent2 implements PublishEditComponent, DiContainerOwner {
    public static final int DEFAULT_LIMIT = 8;
    public final DiContainer diContainer;
    public AudioSession pendingState;
    public String sessionId;
    public AudioSession state;
    public String title;
    public AutoCutSession autoCutSession;

    /**
     * Both sessions start as fresh objects and the strings start as "", so the getters return
     * non-null values before any setter runs.
     */
    public CaptionEditModel(DiContainer diContainer) {
        super();
        this.diContainer = diContainer;
        this.state = new AudioSession();
        this.pendingState = new AudioSession();
        this.sessionId = "";
        this.title = "";
    }

    public final PublishEditComponent asPublishEditComponent() {
        return this;
    }

    @Override
    public final ComponentMarker getApiComponent() {
        asPublishEditComponent();
        // Returns the same object that asPublishEditComponent returns, so the API component and
        // the model are one instance.
        return this;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final AudioSession getPendingState() {
        return this.pendingState;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final AudioSession getState() {
        return this.state;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final AutoCutController publish(VideoPublishEditModel videoPublishEditModel, boolean z) {
        // An existing session is reused; its model is replaced only by a non-null argument, so
        // passing null keeps the previous model.
        AutoCutSession autoCutSession = this.autoCutSession;
        if (autoCutSession != null) {
            autoCutSession.model = videoPublishEditModel == null ? autoCutSession.model : videoPublishEditModel;
            // The publish flag is the inverse of z; for example, publish(model, true) leaves
            // publishEnabled false.
            autoCutSession.publishEnabled = !z;
            return autoCutSession;
        } else if (videoPublishEditModel == null) {
            // With no session yet and no model, nothing is created; a later call with a model
            // creates the session.
            return null;
        } else {
            AutoCutSession autoCutSession2 = new AutoCutSession(videoPublishEditModel);
            autoCutSession2.publishEnabled = !z;
            this.autoCutSession = autoCutSession2;
            return autoCutSession2;
        }
    }

    @Override
    public final void setPendingState(AudioSession audioSession) {
        // Unlike the string setters, null is stored as given here and in setState.
        this.pendingState = audioSession;
    }

    @Override
    public final void setSessionId(String str) {
        // Null becomes "", so a caller can clear the id with null.
        this.sessionId = str == null ? "" : str;
    }

    @Override
    public final void setState(AudioSession audioSession) {
        this.state = audioSession;
    }

    @Override
    public final void setTitle(String str) {
        this.title = str == null ? "" : str;
    }
}
