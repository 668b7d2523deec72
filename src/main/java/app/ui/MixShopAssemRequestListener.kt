/*
 * Maps request callbacks onto the assem's flags: a start marks it requesting, and an attached page
 * or an error clears isFirstLoad. Errors also go to cardActionHandler.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem

/**
 * 商城瀑布流请求监听器：更新请求状态，并上报首个分片请求的错误
 */
class MixShopAssemRequestListener(
    private val assem: MixShopVerticalAssem
) : RequestListener {
    override fun onStart() {
        assem.isRequesting = true
    }

    override fun onPageError(request: MixRequest, error: MixRequestFailure) {
        assem.isFirstLoad = false
        // Uses a fixed message when the failure carries no throwable.
        assem.cardActionHandler(null, ErrorCodeResult(
            code = 1005,
            err = error.err ?: Throwable("first chunk request error")
        ), null)
    }

    override fun onPageAttached(request: MixRequest, response: MixPageResponse) {
        assem.isFirstLoad = false
    }
}
