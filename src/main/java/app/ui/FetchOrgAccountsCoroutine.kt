/*
 * Drives the org accounts screen state: it shows loading, calls the org accounts API, then shows
 * either error or data.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.create.OrgAccountsInfoApi
import com.ss.android.ugc.aweme.account.org.create.OrgAccountsListViewModel

internal suspend fun fetchOrgAccountsCoroutine(model: OrgAccountsListViewModel) {
    TraceLogger.begin("OrgAccountsListViewModel@f536.fetchOrgAccounts\$1")
    model.uiState.setValue(
        OrgAccountsLoading
    )
    val orgAccountsInfoResponse = OrgAccountsInfoApi.instance.fetchOrgAccountsInfo()
    // Any message other than exactly success is treated as a failure.
    if ("success" != orgAccountsInfoResponse.getMessage()) {
        model.uiState.setValue(
            OrgAccountsError
        )
    } else {
        val orgInfo = orgAccountsInfoResponse.getData().getOrgInfo()
        val accounts = orgAccountsInfoResponse.getData().getAccounts()
        val createPageUrl = orgAccountsInfoResponse.getData().getCreatePageUrl()
        // All three fields must be present, so data is only published together with a usable
        // create page URL.
        if (orgInfo == null || accounts == null || createPageUrl == null) {
            model.uiState.setValue(
                OrgAccountsError
            )
        } else {
            model.uiState.setValue(
                OrgAccountsData(orgInfo, accounts)
            )
            // Stored on the model only on the success path; both error paths leave the previous
            // value in place.
            model.createPageUrl = createPageUrl
        }
    }
    TraceLogger.end("OrgAccountsListViewModel@f536.fetchOrgAccounts\$1")
}
