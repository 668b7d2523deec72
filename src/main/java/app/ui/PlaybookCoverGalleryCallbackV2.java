/*
 * Handles the gallery result for PlaybookEditorCoverDialogV2 the same way as the first callback,
 * but uses the tool returned by getCreativeTool() directly and delivers the path to
 * onGalleryImagePicked.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlaybookCoverGalleryCallbackV2<O> implements ResultListener8 {
    public final PlaybookEditorCoverDialogV2 dialog;

    public PlaybookCoverGalleryCallbackV2(PlaybookEditorCoverDialogV2 playbookEditorCoverDialogV2) {
        this.dialog = playbookEditorCoverDialogV2;
    }

    @Override
    public final void onResult(Object value) {
        ActivityResult activityResult = (ActivityResult) value;
        // Only RESULT_OK (-1) proceeds; the first returned path, or an empty string when the list
        // is null or has no first element, is passed on.
        if (activityResult.resultCode == -1) {
            List<String> handleGalleryResult = this.dialog.getCreativeTool().handleGalleryResult(activityResult.data);
            Function1 function1 = this.dialog.onGalleryImagePicked;
            Object path = "";
            if (handleGalleryResult != null) {
                path = ListUtils17.firstOrNull(handleGalleryResult);
                if (path == null) {
                    path = "";
                }
            }
            function1.invoke(path);
        }
    }
}
