/*
 * Resets an existing draft in place: it drops its data and path, empties the resource path sets
 * and the effect list, nulls the restore models and video data, and turns three flags off. The
 * collections are cleared rather than replaced, so other holders of the same collections see them
 * empty. Fields not assigned here keep their values. The draft must be non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;

public final class EditorProDraftResetter {
    public static final void resetDraftModel(EditorProDraftModel draft) {
        draft.nleData = null;
        draft.nleDataPath = null;
        draft.nleCreativeResPaths.clear();
        draft.nlePublicResPaths.clear();
        draft.effectsInfo.clear();
        draft.isPhotoToVideo = false;
        draft.mvCreateVideoData = null;
        draft.editorProAIGCInfoForRestore = null;
        draft.editorProMagicInfoForRestore = null;
        draft.isCanvasToEditorPro = false;
        draft.canUndo = false;
    }
}
