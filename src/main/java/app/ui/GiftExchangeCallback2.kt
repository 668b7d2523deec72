/*
 * Reacts to the coin-exchange dialog that comes up during a gift send. It mirrors the dialog's
 * visibility into the host's data channel as RechargeExchangeCoinsDialogShowing, skipping each
 * write when dataChannel is null. Dismiss, cancel and retry all set that flag to false and hand
 * the same event back to host.sendAfterExchange. A successful exchange copies the dialog's choices
 * onto the event and posts a SendGiftAfterExchange notice. It then either asks the host for a
 * revenue strategy (a pre_claim popup without forceNormal) or dispatches the send directly.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.SendGiftAfterExchange
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.RechargeExchangeCoinsDialogShowing

class GiftExchangeCallback2(
    val host: GiftSendQueue,
    val event: GiftSendEvent2,
    val dialogInfo: ExchangeDialogInfo?,
    val context: Context,
    val listener: LiveExchangeParam
) : ExchangeDialogCallback {

    /**
     * Always false, and handed unchanged to sendAfterExchange, requestRevenueStrategy and
     * sendGiftDispatch.
     */
    val flag = false

    override fun onShow() {
        val channel = host.dataChannel
        if (channel != null) {
            channel.put(
                RechargeExchangeCoinsDialogShowing::class.java,
                true
            )
        }
    }

    /**
     * Only the enabled flag is kept on the event; type is ignored.
     */
    override fun onResult(type: Int, enabled: Boolean) {
        event.sendEnabled = enabled
    }

    override fun onDismiss() {
        val channel = host.dataChannel
        if (channel != null) {
            channel.put(
                RechargeExchangeCoinsDialogShowing::class.java,
                false
            )
        }
        // The showing flag is cleared first, then the pending event goes back to the host to
        // continue sending.
        host.sendAfterExchange(event, flag)
    }

    override fun onCancel() {
        val channel = host.dataChannel
        if (channel != null) {
            channel.put(
                RechargeExchangeCoinsDialogShowing::class.java,
                false
            )
        }
        host.sendAfterExchange(event, flag)
    }

    override fun onError(errorCode: Int) {
    }

    override fun onRetry() {
        val channel = host.dataChannel
        if (channel != null) {
            channel.put(
                RechargeExchangeCoinsDialogShowing::class.java,
                false
            )
        }
        host.sendAfterExchange(event, flag)
    }

    override fun onExchangeSuccess(
        exchangeType: Int,
        num: Long,
        forceNormal: Boolean,
        clearHistory: Boolean,
        panelStyle: Int,
        sendPrivateFlag: Boolean?
    ) {
        // Sponsored and fast sources only count when combo is enabled for this gift. With combo
        // disabled, isGiftPanelStyleFlag below is true whatever the source.
        val comboEnabled = ComboTypeChecker.isComboEnabled(event.giftId, host.dataChannel, event.source)

        val sponsored = ComboTypeChecker.isSponsored(event.source) && comboEnabled
        val fastSource = ComboTypeChecker.isFastSource(event.source) && comboEnabled
        if (clearHistory) {
            event.clearGiftHistory()
        }
        event.isGiftSendPrivate = sendPrivateFlag
        event.isGiftSendFlag = forceNormal
        // selectedId receives the wallet balance as read at this moment.
        event.selectedId =
            ServiceLocator.getService(IWalletService::class.java)
                .walletCenter().balance
        event.giftPanelStyle = panelStyle
        event.isGiftPanelStyleFlag =
            !sponsored && !fastSource
        MagicWandLogger.i(
            "live_ug_task_loading_log",
            "onSendGiftWithExchange, exchangeType == $exchangeType"
        )

        val channel = host.dataChannel
        channel?.post(
            SendGiftAfterExchange::class.java,
            SendGiftAfterExchangeEventData(
                exchangeType,
                event.source,
                event.giftId
            )
        )

        // With a dialog present, forceNormal overrides the dialog's type: a pre_claim dialog with
        // forceNormal true records normal.
        if (dialogInfo != null) {
            if (forceNormal) {
                event.sendGiftMessage = "normal"
            } else {
                event.sendGiftMessage = dialogInfo.type
            }
        }
        if (dialogInfo != null && dialogInfo.type == "normal") {
            SmallLiveStrategyApi.buildParams(context)
        }
        // A pre_claim dialog without forceNormal goes to requestRevenueStrategy and skips the
        // direct send below. Every other case, including no dialog at all, dispatches immediately.
        if (dialogInfo != null && dialogInfo.type == "pre_claim" && !forceNormal) {
            host.requestRevenueStrategy(
                event,
                listener,
                flag,
                "creator_task_exchange_popup"
            )
        } else {
            // Group count and batch state are updated before the event is dispatched.
            event.setGiftGroupCount(exchangeType)
            event.resetBatch()

            host.sendGiftDispatch(event, flag)

            // At a panel height of 99 or more, a GiftDialogDismissEvent carrying false is posted
            // after the send.
            if (event.giftPanelHeight >= 99) {
                val dismissChannel = host.dataChannel
                dismissChannel?.post(GiftDialogDismissEvent::class.java, false)
            }
        }
    }
}
