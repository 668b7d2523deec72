/*
 * Refreshes the current user in the presenter's profile repository, then reports the first cameo
 * image URL as an upload success, inside a trace span that is closed on both return paths.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun debugUploadSuccessPageCoroutine(presenter: CameoProfilePresenter) {
    TraceLogger.begin("ProfileRecordUploadUIComponent@9d23.debugOnlyShowUploadSuccessPage\$1")
    val service = pluggableSpi(IUserService::class.java)
    val currentUserID = service?.getCurrentUserID()
    // With no user ID there is nothing to fetch, so the span is closed and nothing is reported.
    if (currentUserID == null) {
        TraceLogger.end("ProfileRecordUploadUIComponent@9d23.debugOnlyShowUploadSuccessPage\$1")
        return
    }
    presenter.profileRepo.fetchUser(currentUserID, false, null)
    val state = presenter.profileRepo.getState()
    val rx = state as? CameoAvailableState
    val urlList = rx?.cameoImageModel?.urlList
    val firstUrl = if (urlList != null) ListHelper.firstUrl(urlList) else null
    // A state that is not CameoAvailableState, or a missing URL list, still reports success, with
    // an empty URL.
    val uploadSuccess = UploadSuccess(firstUrl ?: "")
    presenter.profileRecordApi.notifyUploadSuccess(uploadSuccess)
    TraceLogger.end("ProfileRecordUploadUIComponent@9d23.debugOnlyShowUploadSuccessPage\$1")
}
