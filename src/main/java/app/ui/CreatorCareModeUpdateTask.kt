/*
 * Sends a new care mode value to the settings repository and shows the result on the toggle holder
 * with a toast. Unlike the filter updates, success shows the server's statusMsg from the
 * BaseResponse, falling back to R.string.f6x when it is empty. On failure, loading is cleared,
 * toggle is set back to the caller-supplied integer (0 if null), and the error message or
 * R.string.f6w is shown.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R

suspend fun updateCareModeSetting(
    value: Int,
    toggle: FilterToggleHolder,
    view: View,
    integer: Int?
) {
    TraceLogger.begin("CreatorCareModelVM@d1c3.updateCareModeSetting\$1")
    val result = BulletinSettingsRepository.updateCareMode(value)
    if (result.isSuccess) {
        val baseResponse = result.getOrNull() as BaseResponse
        toggle.loading.setValue(false)
        val msg = baseResponse.statusMsg
        val successToast = ToastBuilder(view)
        // For example, a statusMsg of "" yields the R.string.f6x text, while any non-empty
        // statusMsg is shown verbatim.
        val message = if (msg.length == 0) {
            val defaultMsg = view.context.getString(R.string.f6x)
            defaultMsg
        } else {
            val serverMsg = msg
            serverMsg
        }
        successToast.setMessage(message)
        successToast.show()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        toggle.loading.setValue(false)
        val toggleState = toggle.toggle
        val previousToggle = integer ?: 0
        toggleState.setValue(previousToggle)
        // Only ApiException carries a server message; every other error ends on the R.string.f6w
        // fallback.
        val errorMsg = if (error is ApiException) {
            val apiErrorMsg = error.errorMsg
            apiErrorMsg
        } else {
            val emptyMsg = ""
            emptyMsg
        }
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
    TraceLogger.end("CreatorCareModelVM@d1c3.updateCareModeSetting\$1")
}
