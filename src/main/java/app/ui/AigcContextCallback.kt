/*
 * Passes a restored edit model to the given lambda and shows the restore result as a toast when
 * restore errors or completes without a model.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/** 使用 Context 提示恢复失败的草稿恢复回调。 */
internal class AigcContextCallback(
    private val context: Context,
    private val onComplete: (VideoPublishEditModel) -> Unit
) : DraftActionCallback {

    /**
     * Completion without an edit model is handled the same way as an error.
     */
    override fun onComplete(result: DraftRestoreResultWrap) {
        val model = result.editModel
        if (model != null) {
            onComplete(model)
        } else {
            DraftRestoreToasts.showRestoreToast(result.restoreResult, context)
        }
    }

    override fun onError(result: DraftRestoreResultWrap) {
        DraftRestoreToasts.showRestoreToast(result.restoreResult, context)
    }
}
