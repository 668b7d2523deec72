/*
 * View state for the third-party link page: the fetched response, the page status (initially INIT)
 * and whether the webview can go back or forward.
 */
package app.ui

import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse

data class PcsThirdPartyLinkVmState(
    val responseData: SMBThirdPartyLinkGetBySkuResponse.ResponseData? = null,
    val pageStatus: PageStatus = PageStatus.INIT,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
) : ViewState
