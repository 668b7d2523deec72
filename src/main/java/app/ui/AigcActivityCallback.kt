/*
 * Draft-restore callback that hands a restored edit model to the given lambda and otherwise shows
 * a restore toast on the activity.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class AigcActivityCallback(
    private val activity: Activity,
    private val onComplete: (VideoPublishEditModel) -> Unit,
) : DraftActionCallback {

    override fun onComplete(result: DraftRestoreResultWrap) {
        done(result)
    }

    override fun onError(result: DraftRestoreResultWrap) {
        DraftRestoreToasts.showRestoreToast(result.restoreResult, activity)
    }

    /**
     * A missing edit model counts as a failure even on the complete path, so the toast is shown
     * instead of calling the lambda.
     */
    private fun done(result: DraftRestoreResultWrap) {
        val model = result.editModel
        if (model != null) {
            onComplete(model)
        } else {
            DraftRestoreToasts.showRestoreToast(result.restoreResult, activity)
        }
    }

}
