/*
 * Runs the organisation-account precheck, clears the loading flag, then emits a success event with
 * the create-page URL or an error event on the view model's channel.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.create.OrgAccountsInfoApi
import com.ss.android.ugc.aweme.account.org.create.OrgAccountsListViewModel

internal class OrgAccountsClickCreateCoroutine(private val model: OrgAccountsListViewModel) {
    suspend fun invoke() {
        TraceLogger.begin("OrgAccountsListViewModel@f536.clickCreate\$1")
        val info = OrgAccountsInfoApi.precheck()
        model.isLoading.value = false
        val pageUrl = model.createPageUrl
        // Success needs both the literal "success" message and a non-null URL, so a success
        // message with no URL falls into the error branch.
        val event: BaseStateHolder2 = if (info.message == "success" && pageUrl != null) {
            CheckIDVSuccess(pageUrl)
        } else {
            var shouldShowError = true
            val errorCode = info.data.errorCode
            if (errorCode != null && errorCode.toInt() == 2135) {
                shouldShowError = false
            }
            if (shouldShowError) {
                ShowError(info.data.description)
            } else {
                TraceLogger.end("OrgAccountsListViewModel@f536.clickCreate\$1")
                // Error code 2135 emits nothing, and this return closes the trace span itself
                // because the shared end call below is skipped.
                return
            }
        }
        model.eventChannel.emit(event)
        TraceLogger.end("OrgAccountsListViewModel@f536.clickCreate\$1")
    }
}
