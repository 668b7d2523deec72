/*
 * Sends one cancel-banner request for the author and room held in data, with a begin trace call
 * before it and a matching end trace call after it.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData

class CancelBannerToServerCoroutine(
    private val effectModule: EffectModule,
    private val data: RootData
) {
    suspend fun run(): ApiResponse<*>? {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.cancelBannerToServer\$resp\$1")
        // runCatching turns any thrown exception into null, so the end trace still runs and
        // callers get null on failure.
        val response = runCatching {
            val service = effectModule.helper.displayOperator.service.api
            service.cancelDisplayBanner(data.authorId, data.roomId)
        }.getOrNull()
        TraceLogger.end("BillboardBannerEffectHelper@f22d.cancelBannerToServer\$resp\$1")
        return response
    }
}
