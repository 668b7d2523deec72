/*
 * Restore callback for the 2397 flow that forwards the edit model, and on failure shows a toast
 * and reports a recall result.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class AigcCreateCallback(
    private val onComplete: (VideoPublishEditModel) -> Unit,
    private val context: Context,
    private val service: AigcServiceImpl
) : DraftActionCallback {

    override fun onComplete(result: DraftRestoreResultWrap) {
        val model = result.editModel
        if (model != null) {
            onComplete(model)
        } else {
            DraftRestoreToasts.showRestoreToast(result.restoreResult, context)
            // With isSuccess false the report records action_result lost_draft, and because type
            // is 2397 the business is ep_ai_create.
            AigcServiceImpl.reportRecallResult(type, false, false)
        }
    }
    override fun onError(result: DraftRestoreResultWrap) {
        DraftRestoreToasts.showRestoreToast(result.restoreResult, context)
        AigcServiceImpl.reportRecallResult(type, false, false)
    }

    val type = 2397

}
