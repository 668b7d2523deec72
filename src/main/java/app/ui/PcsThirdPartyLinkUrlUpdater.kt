/*
 * State callback that reloads the webview when a new response carries a different target URL. A
 * missing or empty URL, or one equal to the current page URL, leaves the page untouched.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkWebviewAssem
import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse.ResponseData

class PcsThirdPartyLinkUrlUpdater(
    private val pageAssembly: PcsThirdPartyLinkWebviewAssem,
) : Function2<Any?, ResponseData?, Unit> {
    override fun invoke(old: Any?, new: ResponseData?) {
        val newUrl = new?.linkInfo?.targetUrl ?: ""
        if (newUrl.isNotEmpty() && newUrl != pageAssembly.pageUrl) {
            pageAssembly.pageUrl = newUrl
            // pageUrl is already updated here, so with no spark context the new URL is recorded
            // but not loaded, and a repeat of it is skipped later.
            val sparkContext = pageAssembly.sparkContext ?: return
            sparkContext.url = newUrl
            pageAssembly.webView?.load(sparkContext)
        }
    }
}
