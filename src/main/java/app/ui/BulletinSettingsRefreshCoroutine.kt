/*
 * Turns a boolean refresh choice into a numeric type and saves it through the shared repository.
 * It shows a toast with the outcome, then refreshes the list whether or not the save succeeded.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel

// Saves the refresh type, shows a toast with the outcome and refreshes the list.
suspend fun refreshBulletinSettings(refreshType: Boolean, viewModel: BulletinSettingsChildViewModel, view: View) {
    TraceLogger.begin("BulletinSettingsChildViewModel@3de0.onRefresh\$5\$1")
    
    // True maps to 1 and false maps to 2, so 0 is never sent from here.
    val type = if (refreshType) 1 else 2
    val result = BulletinSettingsRepository.instance.setRefreshType(type)
    
    if (result.isSuccess) {
        viewModel.refreshType = type
        ToastBuilder6(view).apply {
            setTextRes(com.ss.android.ugc.tiktok.lite.R.string.f6x)
            show()
        }
    }
    
    result.onFailure { error ->
        val apiErrorMsg = if (error is ApiException2) error.getErrorMsg() else ""
        // An ApiException2 with a non-empty message shows that text, and any other failure shows
        // the generic error string.
        val msg = if (apiErrorMsg.isEmpty()) ColorUtils10.resolveString(com.ss.android.ugc.tiktok.lite.R.string.f6w) else apiErrorMsg
        ToastBuilder6(view).apply {
            setText(msg)
            show()
        }
    }
    
    viewModel.manualListRefresh()
    
    TraceLogger.end("BulletinSettingsChildViewModel@3de0.onRefresh\$5\$1")
}
