/*
 * Fetches the third-party link for an id, using the link source's sec anchor id or an empty string
 * when there is none. It then logs the outcome and reduces state with SuccessStateReducer2 on
 * success or ResetToFailureFunction on failure.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.viewmodel.PcsThirdPartyLinkVm

suspend fun PcsThirdPartyLinkVm.fetchThirdPartyLinkState(linkId: Long) {
    val secUid = getLinkSource()?.data?.secAnchorId ?: ""
    val result = repository.fetchThirdPartyLink(linkId, secUid)
    result.onSuccess { data ->
        Logger.logInfo("PcsThirdPartyLinkVm", "fetchThirdPartyLink success, found=${data?.found}, url=${data?.linkInfo?.targetUrl}")
        setState(SuccessStateReducer2(data))
    }.onFailure { throwable ->
        Logger.logError("PcsThirdPartyLinkVm", "fetchThirdPartyLink failed", throwable)
        setState(ResetToFailureFunction())
    }
}
