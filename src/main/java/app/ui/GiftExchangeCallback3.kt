/*
 * Resumes a gift send once the exchange dialog reports success. onExchangeSuccess copies the
 * pending message, panel flags and wallet balance onto the held GiftSendEvent2, posts a
 * SendGiftAfterExchange event on the queue's data channel, then hands the event back to the queue.
 * Every other dialog callback does nothing.
 */
package app.ui

import com.bytedance.android.live.gift.SendGiftAfterExchange
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.ies.sdk.datachannel.DataChannel

class GiftExchangeCallback3(
    val giftSendEvent: GiftSendEvent2,
    val giftSendMessage: String,
    val queue: GiftSendQueue,
    val exchangeParam: LiveExchangeParam
) : ExchangeDialogCallback {

    override fun onError(i: Int) { }

    override fun onExchangeSuccess(exchangeType: Int, amount: Long, isHalfScreen: Boolean, shouldShowVerticalStyle: Boolean, detailPanelRes: Int, isSDXVideo: Boolean?) {
        giftSendEvent.setGiftSendMessage(giftSendMessage)
        val source = giftSendEvent.source
        val giftId = giftSendEvent.giftId
        val dataChannel: DataChannel? = queue.dataChannel
        val check = ComboTypeChecker.check(giftId, dataChannel, source)
        // Each flag needs both a matching source and a passing ComboTypeChecker check, so a failed
        // check clears both flags.
        val isBatch = ComboTypeChecker.isBatchSource(giftSendEvent.source) && check
        val checkComboSource = ComboTypeChecker.isComboSource(giftSendEvent.source) && check
        giftSendEvent.setGiftExchangeFlag(isHalfScreen)
        val balance = ServiceLocator12.getService(IWalletService::class.java).walletCenter().balance
        giftSendEvent.setGiftPanelSelectedId(balance)
        giftSendEvent.setGiftPanelStyleSize(detailPanelRes)
        // True only when the event is neither a checked batch nor a checked combo source.
        giftSendEvent.setGiftPanelStyleFlag(!isBatch && !checkComboSource)
        Logger20.logInfo("live_ug_task_loading_log", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSendGiftWithExchange, exchangeType == ").append(exchangeType)))
        val channel = queue.dataChannel
        // With no data channel, the event data is not published and sending still goes ahead.
        channel?.Py0(SendGiftAfterExchange::class.java, SendGiftAfterExchangeEventData(exchangeType, giftSendEvent.source, giftSendEvent.giftId))
        // A pre_claim message goes through the revenue strategy request instead of a direct send.
        if (giftSendMessage == "pre_claim") {
            queue.requestRevenueStrategy(giftSendEvent, exchangeParam, false, "creator_task_page")
        } else {
            // In the direct path, exchangeType becomes the group count and batch state is reset
            // before sendDirect.
            giftSendEvent.setGiftGroupCount(exchangeType)
            giftSendEvent.resetBatch()
            queue.sendDirect(giftSendEvent)
        }
    }

    override fun onResult(i: Int, isHalfScreen: Boolean) { }

    override fun onShow() { }

    override fun onDismiss() { }

    override fun onCancel() { }

    override fun onRetry() { }
}
