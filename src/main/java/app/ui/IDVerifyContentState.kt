/*
 * View state for ID verification; verifyResp is a var, so it can be reassigned on an existing
 * instance.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse

data class IDVerifyContentState(
    val needClearError: Boolean = false,
    val networkStatus: VerifyNetworkStatus = VerifyNetworkStatus.NOT_START,
    var verifyResp: DoVerifyResponse? = null,
    val errorContent: String? = null
) : ViewState
