package app.ui

import Y.ARunnableS115S0100000_30

import com.bytedance.android.live.wallet.viewmodel.recharge.RechargeDialogVM
import com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment

import kotlin.jvm.internal.AFwS211S0000000_30

/**
 * Handles events from JavaScript (JsBridge)
 */
class JsEventHandler(
    var target: Any?,
    val eventType: Int  // selects the handler that onJsEvent runs
) : GiftEventListener2 {

    override fun onJsEvent(event: Js2NativeEvent?) {
        when (eventType) {
            0 -> handleDismissDialog(event)
            1 -> handleLinkResult(event)
            2 -> handleLiveStatus(event)
            3 -> handleRetryRecharge(event)
            4 -> handleKycAnnualLimit(event)
            5 -> handlePipoKyc(event)
            6 -> handlePopAppear(event)
            7 -> handleCallback(event)
        }
    }

    private fun handleDismissDialog(event: Js2NativeEvent?) {
        val viewModel = target as RechargeDialogVM
        viewModel.dialogHost?.dismiss()
    }

    private fun handleLinkResult(event: Js2NativeEvent?) {
        RavenLog()
        RavenLog.logDebug(null, AFwS211S0000000_30.`get$arr$`(155))
        val data = event!!.data?.get("data")
        val isLink = (data as? EventData5)?.getInt("is_link")
        if (isLink == 1) {
            return
        }
        MainThreadExecutor14.postDelayed(2000L, ARunnableS115S0100000_30(target as RavenMusicCollectionFragment, 29))
    }

    private fun handleLiveStatus(event: Js2NativeEvent?) {
        val result = CashbackResultParser.parseCashbackResult(event)
        val view = target as CashbackHintView
        val tracker = view.voucherTracker!!
        if (result.success) {
            tracker.voucherListLiveData.value = result.voucherList
        }
        ViewUtils5.setVisibility(8, view.container)
    }

    private fun handleRetryRecharge(event: Js2NativeEvent?) {
        val feedView = target as FeedBackgroundSurveyView
        feedView.adjustSurveyOffset(feedView.aweme)
    }

    private fun handleKycAnnualLimit(event: Js2NativeEvent?) {
        val action = event!!.data?.getString("action") ?: ""
        val giftId = event.data?.getString("gift_id")
        Logger26.log("KycPopupPageJsbEventListener", "kycAnnualLimitJsbEventSubscriber.onReceiveJsEvent: action=$action, gift_id=$giftId")
        val handler = target as RechargeDialogHostHandler
        when (action) {
            "close" -> handler.host.close()
            "verify_now" -> handler.host.verifyNow()
            "view_gift" -> giftId?.let { id -> handler.host.viewGift(id) }
            "continue_recharge" -> handler.host.continueRecharge()
            else -> Logger26.log("KycPopupPageJsbEventListener", "handleKycAnnualLimitJsbEvent NOTREACHED action=$action")
        }
    }

    private fun handlePipoKyc(event: Js2NativeEvent?) {
        val status = event!!.data?.getString("status") ?: "canceled"
        Logger26.log("KycPopupPageJsbEventListener", "pipoKycEventSubscriber.onReceiveJsEvent: status=$status")
        val handler = target as RechargeDialogHostHandler
        when (status) {
            "submitted" -> handler.host.submitted()
            "canceled" -> handler.host.canceled()
            else -> Logger26.log("KycPopupPageJsbEventListener", "handlePipoKycJsbEvent NOTREACHED status=$status")
        }
    }

    private fun handlePopAppear(event: Js2NativeEvent?) {
        val holder = target as DynamicPopupHolder
        val sparkView = holder.sparkView ?: return
        if (event!!.eventName != "on_pop_appear_receive") return
        val eventData = event.data
        val hasSparkId = eventData != null && eventData.hasKey("spark_container_id")
        val receivedContainerId = if (hasSparkId) event.data?.getString("spark_container_id") else null
        val currentContainerId = sparkView.sparkContext?.containerId
        PopupLog.log("receive_event, curId=$currentContainerId")
        PopupLog.log("receive_event, id=$receivedContainerId")
        if (currentContainerId == receivedContainerId) {
            holder.funnelTracker?.let { tracker ->
                FunnelTracker.recordTransition(tracker, PopupStage.SHOW, PopupEvent3.ON_POP_APPEAR_RECEIVE)
            }
        }
    }

    private fun handleCallback(event: Js2NativeEvent?) {
        val service = target as RechargeServiceImpl
        try {
            service.callback?.onSuccess(-1L)
        } catch (e: Throwable) {
            service.callback = null
        }
        val action = service.listener
        action?.invoke(event)
    }
}
