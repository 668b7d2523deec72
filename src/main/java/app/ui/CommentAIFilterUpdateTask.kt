/*
 * Sends a new comment AI filter value to the settings repository and shows the outcome through the
 * holder's observable states and a toast. On success, loading is cleared and a fixed confirmation
 * is shown. On failure, loading is cleared, status is set back to the caller-supplied integer, and
 * either the server's message or a fallback message is shown.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

suspend fun updateCommentAIFilterSetting(
    value: Int,
    holder: FilterStatusHolder,
    view: View,
    integer: Int?
) {
    TraceLogger.begin("CommentAIFilterVM@f4af.updateCommentAIFilterSetting\$1")
    val result = BulletinSettingsRepository.updateCommentAIFilter(value)
    if (result.isSuccess) {
        val loadingState = holder.loading
        val loading = false
        loadingState.setValue(loading)
        val successToast = ToastBuilder(view)
        val successMessageRes = R.string.f6x
        successToast.setMessageRes(successMessageRes)
        successToast.show()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        holder.loading.setValue(false)
        val statusState = holder.status
        // A null integer sets status to 0. For example, integer = null gives status 0.
        val previousStatus = integer ?: 0
        statusState.setValue(previousStatus)
        val errorMsg = if (error is ApiException) {
            val apiErrorMsg = error.errorMsg
            apiErrorMsg
        } else {
            val emptyMsg = ""
            emptyMsg
        }
        // Both non-ApiException errors and ApiExceptions with an empty errorMsg fall back to the
        // R.string.f6w text.
        val message = if (errorMsg.length == 0) {
            val defaultMsg = view.context.getString(R.string.f6w)
            defaultMsg
        } else {
            val serverMsg = errorMsg
            serverMsg
        }
        val errorToast = ToastBuilder(view)
        errorToast.setMessage(message)
        errorToast.show()
    }
    TraceLogger.end("CommentAIFilterVM@f4af.updateCommentAIFilterSetting\$1")
}
