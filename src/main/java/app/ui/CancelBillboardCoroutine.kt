/*
 * Asks the shared effect helper to cancel the effect described by data, passing two continuations
 * that both forward the same scope, room, type and callback.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData

internal suspend fun cancelBillboard(
    scope: CoroutineContextHolder,
    data: SeaLiveEffectRootData,
    roomId: String,
    type: Int,
    bid: String,
    callback: BillboardDisplayCallback,
) {
    TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.cancelBillboard\$1")
    // The first lambda continues with cancelTextOverlay and the second with cancelImageListener;
    // neither uses its argument b.
    BillboardEffectHelper.instance.cancelLiveEffect(
        data,
        { b ->
            cancelTextOverlay(
                scope, data, roomId, type, bid, callback
            )
        },
        { b ->
            cancelImageListener(
                scope, roomId, type, callback
            )
        })
    TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.cancelBillboard\$1")
}
