/*
 * Implements the publish-edit view by forwarding each call to an optional PublishEditCallback2
 * given at construction. When that callback is null, getters return null and setters do nothing.
 * It also exposes its dependency container and returns itself as its API component.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditDelegate extends BaseComponent2 implements PublishEditView, DiContainerOwner {
    public static final int DEFAULT_LIMIT = 8;
    public final DiContainer diContainer;
    public final PublishEditCallback2 callback;


    @Override
    public AutoCutController publish(VideoPublishEditModel model, boolean flag) {
        AutoCutController controller;
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            controller = target.publish(model, flag);
        } else {
            controller = null;
        }

        return controller;
    }

    @Override
    public AudioSession getState() {
        AudioSession audioSession = null;
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            audioSession = target.getState();
        }

        return audioSession;
    }

    @Override
    public void setState(AudioSession state) {
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            target.setState(state);
        }
    }

    @Override
    public void setPendingState(AudioSession pendingState) {
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            target.setState(pendingState);
        }

    }

    @Override
    public AudioSession getPendingState() {
        AudioSession audioSession = null;
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            audioSession = target.getState();
        }

        return audioSession;
    }

    @Override
    public String getSessionId() {
        String string = null;
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            string = target.getSessionId();
        }

        return string;
    }

    @Override
    public void setSessionId(String sessionId) {
        PublishEditCallback2 target = this.callback;
        if (target != null) {
            target.setSessionId(sessionId);
        }
    }

    @Override
    public ComponentMarker getApiComponent() {
        asPublishView();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    /**
     * Both arguments are stored as given; a null callback is allowed and turns every forwarding
     * method into a no-op or a null result.
     */
    public PublishEditDelegate(DiContainer diContainer, PublishEditCallback2 callback) {
        this.diContainer = diContainer;
        this.callback = callback;
    }

    /**
     * Narrows the delegate to its view interface without wrapping it.
     */
    public PublishEditView asPublishView() {
        return this;
    }
}
