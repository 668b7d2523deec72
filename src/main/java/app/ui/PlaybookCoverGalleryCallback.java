/*
 * Handles the activity result of a gallery pick for PlaybookEditorCoverDialog. On a successful
 * result it asks the dialog's host creative tool, when there is one, to turn the result data into
 * paths. It then passes the first path to onImagePicked.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialog;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlaybookCoverGalleryCallback<O> implements ResultListener8 {
    public final PlaybookEditorCoverDialog dialog;

    public PlaybookCoverGalleryCallback(PlaybookEditorCoverDialog playbookEditorCoverDialog) {
        this.dialog = playbookEditorCoverDialog;
    }

    @Override
    public final void onResult(Object value) {
        List<String> list;
        ActivityResult activityResult = (ActivityResult) value;
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, skips the callback entirely.
        if (activityResult.resultCode == -1) {
            IHostCreativeTool hostCreativeTool = (IHostCreativeTool) this.dialog.creativeTool.getValue();
            if (hostCreativeTool != null) {
                list = hostCreativeTool.handleGalleryResult(activityResult.data);
            } else {
                list = null;
            }
            Function1 function1 = this.dialog.onImagePicked;
            // Falls back to an empty string when the tool is absent, gives no list, or yields no
            // first element, so onImagePicked always gets a non-null String on success.
            Object path = "";
            if (list != null) {
                path = ListUtils17.firstOrNull(list);
                if (path == null) {
                    path = "";
                }
            }
            function1.invoke(path);
        }
    }
}
