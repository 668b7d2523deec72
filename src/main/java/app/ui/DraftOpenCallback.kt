/*
 * Receives draft restore results, handing a restored model to the caller's callback and otherwise
 * showing a restore toast for the context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class DraftOpenCallback(
    private val context: Context,
    private val modelCallback: (VideoPublishEditModel) -> Unit
) : DraftActionCallback {

    override fun onRestoreSuccess(response: DraftUpdateResponse) {
        val model = response.model
        // A success with no model is treated like a failure and only shows the toast.
        if (model != null) {
            modelCallback(model)
        } else {
            DraftRestoreToasts.showRestoreToast(response.restoreResult, context)
        }
    }

    override fun onRestoreFailed(response: DraftUpdateResponse) {
        DraftRestoreToasts.showRestoreToast(response.restoreResult, context)
    }
}
