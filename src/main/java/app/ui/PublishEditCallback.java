/*
 * Handles draft restore results for an activity: a restored edit model goes to the supplied
 * callback, and anything else shows a restore toast.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishEditCallback implements DraftActionCallback {
    public final Function1<VideoPublishEditModel, Unit> onEdited;
    public final Activity activity;

    public PublishEditCallback(Activity activity, Function1 function1) {
        this.onEdited = function1;
        this.activity = activity;
    }

    /**
     * Shows the restore toast for the result and does not navigate anywhere.
     */
    @Override
    public final void navigateToDraft(DraftRestoreResultWrap result) {
        DraftRestoreToasts.showRestoreToast(result.restoreResult, this.activity);
    }

    /**
     * The callback runs only when the result carries an edit model; without one, the user sees the
     * toast for the restore result instead.
     */
    @Override
    public final void onRestoreResult(DraftRestoreResultWrap result) {
        VideoPublishEditModel video = result.editModel;
        if (video != null) {
            this.onEdited.invoke(video);
        } else {
            DraftRestoreToasts.showRestoreToast(result.restoreResult, this.activity);
        }
    }
}
