/*
 * Mutable holder for the diff state, the editor context and the initial and publish edit models;
 * getNleModel reads the NLE model through the editor context and gives null when no context is
 * set.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditModelHolder {
    public DiffState diffState;
    public EditorContext editApi;
    public VideoPublishEditModel initialEditModel;
    public VideoPublishEditModel publishEditModel;

    public final NLEModel getNleModel() {
        if (this.editApi != null) {
            return EditorUtils.getNleModel(this.editApi);
        }
        return null;
    }
}
