/*
 * Bundles an NLE model with two publish edit models, the current one and a previous one, as final
 * references; DurationSyncTask.applyChanges reads the NLE model from it.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditSnapshot {
    public final VideoPublishEditModel editModel;
    public final NLEModel nleModel;
    public final VideoPublishEditModel previousEditModel;

    public EditSnapshot(NLEModel nleModel, VideoPublishEditModel editModel, VideoPublishEditModel previousEditModel) {
        this.nleModel = nleModel;
        this.editModel = editModel;
        this.previousEditModel = previousEditModel;
    }
}
