/*
 * Opens the gift panel for a bridge caller. Numeric params are converted with defaults and packed
 * into a GiftSendRequest with the DEFAULT source. The panel opens on the main thread, and the
 * callback succeeds at once without waiting for it.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class GiftPanelMethod : GiftPanelMethodBase() {
    override fun handle(
        param: GiftPanelParam,
        callback: CompletionBlock<GiftPanelResult>,
        type: BridgeCallType
    ) {
        val source = GiftPanelSource.DEFAULT
        // Absent itemID and itemType become 0, and absent available becomes -1.
        val itemID = param.itemID?.toInt() ?: 0
        val itemType = param.itemType?.toInt() ?: 0
        val available = param.available?.toInt() ?: -1
        val giftEnterFrom = param.giftEnterFrom ?: ""

        val giftSendRequest = GiftSendRequest()
        giftSendRequest.id = 0L
        giftSendRequest.lastUpdateTime = itemID.toLong()
        giftSendRequest.comboCount = itemType
        giftSendRequest.retryCount = available
        // An empty enterFrom leaves the request's own value untouched.
        if(giftEnterFrom.isNotEmpty()) {
            giftSendRequest.enterFrom = giftEnterFrom
        }
        giftSendRequest.source = source

        ViewUtils.runOnMainThread{
            ServiceLocator.get(IGiftService::class.java).openGiftPanelFromPlayer(giftSendRequest)
        }
        callback.onSuccess(BridgeModelFactory.create(GiftPanelResult::class.java, null) as GiftPanelResult, "")
    }
}
