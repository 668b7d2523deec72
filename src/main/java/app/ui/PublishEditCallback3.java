/*
 * Publish-edit listener bound to one PublishEditHost that acts on only two callbacks. onError logs
 * through v4.logTextDelete, and onPublish passes the model to PublishModelHelper.apply. Both read
 * the host's publish edit model at call time rather than caching it, so each sees the host's
 * current model. The cancel, close, progress, start and finish callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;

/**
 * Publish edit listener that only reacts to errors and publish events.
 */
public final class PublishEditCallback3 implements PublishEditListener {

    public final PublishEditHost editor;

    public PublishEditCallback3(PublishEditHost editor) {
        this.editor = editor;
    }

    @Override
    public final void onError(int errorCode, String title, String description) {
        // Forwards the error code, title and description unchanged along with the host's current
        // model.
        v4.logTextDelete(editor.getPublishEditModel(), errorCode, title, description, 0, null);
    }

    @Override
    public final void onCancel() {
        // no-op
    }

    @Override
    public final void onClose() {
        // no-op
    }

    @Override
    public final void onPublish(PublishResult2 result) {
        PublishModelHelper helper = PublishModelHelper.INSTANCE;
        VideoPublishEditModel model = editor.getPublishEditModel();
        // The getClass call on the singleton does not affect the result; apply is invoked
        // statically.
        helper.getClass();
        PublishModelHelper.apply(model);
    }

    @Override
    public final void onProgress(String message) {
        // no-op
    }

    @Override
    public final void onStart(String message, boolean isShow) {
        // no-op
    }

    @Override
    public final void onFinish() {
        // no-op
    }
}
