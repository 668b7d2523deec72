/*
 * Turns the server's authorization-page answer into UI state on the shared AuthCommonViewModel and
 * reports each outcome with the request time and key. On success the first matching branch decides
 * the result. It either authorizes straight away with the merged scopes, opens the confirm step,
 * or publishes the page for display. Failure always publishes the page unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.authorize.viewmodel.AuthCommonViewModel
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthPage

internal class AuthPageCallback(
    private val viewModel: AuthCommonViewModel,
    private val requestTime: Long,
    private val requestKey: String,
    private val skipConfirmFlag: Boolean?,
    private val authParams: WebAuthParams?,
    private val scopes: String,
    private val enterMethod: String?,
    private val extraParam: String?,
    private val isMinis: Boolean,
) : AuthPageListener {

    override fun onSuccess(page: OAuthPage) {
        AuthCommonViewModel.reportEvent(requestTime, requestKey, "success")
        // A missing page detail or client info counts as not lite.
        val isLite = page.pageDetail?.clientInfo?.isLite ?: false
        // Skipping is allowed only when the caller's flag is explicitly false, not null, and the
        // server marks the page as skippable.
        val skipConfirm = skipConfirmFlag == false && page.canSkipConfirm == true
        viewModel.skipConfirm.postValue(skipConfirm)
        // Branch order matters. Direct authorization needs authParams, so a lite skippable page
        // without authParams falls through to openConfirm, and any other lite page just posts the
        // page.
        when {
            skipConfirm && authParams != null -> {
                var requestScope = scopes
                val authorizedScopeList = page.pageDetail?.scopeListStruct?.authorizedScopeList
                if (authorizedScopeList != null) {
                    val scopeSet = HashSet<String>()
                    for (scope in authorizedScopeList) {
                        scope.scopeName?.let { scopeSet.add(it) }
                    }
                    // Merge the already authorized scopes with the requested ones
                    if (scopeSet.isNotEmpty()) {
                        scopeSet.addAll(scopes.split(",").map { it.trim() }.toSet())
                        requestScope = scopeSet.joinToString(",")
                    }
                }

                val authResult = viewModel.authRequester
                val authParams1 = authParams
                authResult.authorize(
                    requestKey,
                    requestScope,
                    authParams1.clientId,
                    authParams1.responseType,
                    enterMethod,
                    extraParam,
                    "",
                    isMinis,
                    AuthSuccessCallback(viewModel, requestScope)
                )
            }

            isLite && skipConfirm -> {
                viewModel.openConfirm(viewModel.authState, isMinis)
            }

            page.pageDetail?.scopeListStruct == null || isLite -> {
                viewModel.pageLiveData.postValue(page)
            }

            // Reached only when the struct is present and the page is not lite.
            page.pageDetail?.scopeListStruct != null -> {
                page.pageDetail?.scopeListStruct?.let {
                    var scopeText: String? = scopes
                    val scopePatterns =
                        ScopePermissionHelper.permissionPattern(
                            it.authorizedScopeList,
                            it.requestScopeList
                        )
                    // Example: 2 authorized and 1 requested scope give indices 0, 1, 2, each
                    // feeding the previous scopeText into applyPattern with a fresh copy of the
                    // patterns.
                    val scopeCount =
                        (it.authorizedScopeList?.size ?: 0) + (it.requestScopeList?.size ?: 0)
                    for (index in 0 until scopeCount) {
                        scopeText = scopePatterns.toMutableList()?.let { patterns ->
                            ScopePermissionHelper.applyPattern(index, scopeText, patterns)
                        }
                    }
                    viewModel.authState.scopeText = scopeText
                    // scopeText is stored on authState before branching, so openConfirm sees the
                    // rewritten text.
                    if (skipConfirm) {
                        viewModel.clientNameLiveData
                            .postValue(page.pageDetail?.clientInfo?.clientName)
                        viewModel.openConfirm(
                            viewModel.authState,
                            isMinis
                        )
                    } else {
                        viewModel.pageLiveData.postValue(page)
                    }
                }
            }
        }
    }

    override fun onFailure(page: OAuthPage) {
        AuthCommonViewModel.reportEvent(requestTime, requestKey, "failure")
        // Posting the page lets the observer render the error state from the same LiveData used on
        // success.
        viewModel.pageLiveData.postValue(page)
    }
}
