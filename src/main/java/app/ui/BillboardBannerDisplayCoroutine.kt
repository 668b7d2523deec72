/*
 * Asks the server to display a banner for the author and room in the given data, and returns its
 * response. The request runs between trace begin and end markers that share one label, and a
 * thrown error leaves the result null.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData

suspend fun displayBannerToServer(
    helper: BillboardBannerEffectHelper,
    data: RootData,
): ApiResponse? {
    var resp: ApiResponse? = null
    TraceLogger.begin("BillboardBannerEffectHelper@f22d.displayBannerToServer${'$'}resp${'$'}1")
    
        try {
            resp = helper.module.displayOperator.service.api.displayBanner(
                data.authorId,
                data.roomId
            )
        } catch (e: Throwable) {
            // A failed request yields no response
        }
    
    TraceLogger.end("BillboardBannerEffectHelper@f22d.displayBannerToServer${'$'}resp${'$'}1")
    return resp
}
