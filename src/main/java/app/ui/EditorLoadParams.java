/*
 * Immutable inputs for loading the editor: an NLE model, a draft id, the publish edit model, enter
 * parameters, a re-edit flag and optional extra flags.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditorLoadParams {
    public final NLEModel nleModel;
    public final String draftId;
    public final VideoPublishEditModel editModel;
    public final EditorEnterParams enterParams;
    public final boolean isReEdit;
    /**
     * Filled from the flags argument, and null when the five-argument constructor is used, so
     * readers must handle null.
     */
    public final EditFlags extra;

    /**
     * Delegates with null extra flags.
     */
    public EditorLoadParams(NLEModel nleModel, String draftId, VideoPublishEditModel editModel,
              EditorEnterParams enterParams, boolean isReEdit) {
        this(nleModel, draftId, editModel, enterParams, isReEdit, null);
    }

    public EditorLoadParams(NLEModel nleModel, String draftId, VideoPublishEditModel editModel,
              EditorEnterParams enterParams, boolean isReEdit, EditFlags flags) {
        this.nleModel = nleModel;
        this.draftId = draftId;
        this.editModel = editModel;
        this.enterParams = enterParams;
        this.isReEdit = isReEdit;
        this.extra = flags;
    }
}
