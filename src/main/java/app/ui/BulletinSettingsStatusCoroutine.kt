/*
 * Saves an on/off status as 1 or 0 through the view model's repository and updates the local flag
 * only on success. It then toasts either the server's status message or an error text. The list is
 * refreshed whatever the outcome.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel
import com.ss.android.ugc.aweme.network.model.BaseResponse

// Saves the status toggle, shows the response or error message and refreshes the list.
suspend fun refreshBulletinStatus(enabled: Boolean, viewModel: BulletinSettingsChildViewModel, view: View) {
    TraceLogger.begin("BulletinSettingsChildViewModel@3de0.onRefresh\$4\$1")
    
    val result = viewModel.repository.setStatus(if (enabled) 1 else 0)
    
    if (result.isSuccess) {
        // The success value is cast to BaseResponse, so a null or differently typed value would
        // throw here.
        val response = result.getOrNull() as BaseResponse
        viewModel.statusEnabled = enabled
        val statusMsg = response.getStatusMsg()
        // An empty status message falls back to the same success string used by the refresh-type
        // toast.
        val msg = if (statusMsg.isEmpty()) ColorUtils10.resolveString(com.ss.android.ugc.tiktok.lite.R.string.f6x) else statusMsg
        ToastBuilder6(view).apply {
            setText(msg)
            show()
        }
    }
    
    result.onFailure { error ->
        val apiErrorMsg = if (error is ApiException2) error.getErrorMsg() else ""
        // Failures use the API error message when there is one, otherwise the generic error
        // string.
        val msg = if (apiErrorMsg.isEmpty()) ColorUtils10.resolveString(com.ss.android.ugc.tiktok.lite.R.string.f6w) else apiErrorMsg
        ToastBuilder6(view).apply {
            setText(msg)
            show()
        }
    }
    
    viewModel.manualListRefresh()
    
    TraceLogger.end("BulletinSettingsChildViewModel@3de0.onRefresh\$4\$1")
}
