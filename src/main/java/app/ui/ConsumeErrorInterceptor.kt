/*
 * Handles a failed coin-consumption request in three steps: it ends the host's consume state, maps
 * the error to a prompt for the user, and reports the failure. Inside the labelled block the
 * checks run in a fixed order and the first match returns, so a code reaches a later case only
 * when every earlier check misses it. Send-gift failures and code 40001 open the recharge dialog.
 * Errors the wallet service claims, and retryable errors, go to the wallet service. Other codes
 * get a toast, a dialog or the exchange dialog. The failure report after the block runs whether or
 * not a prompt was shown.
 */
package app.ui

import com.bytedance.android.live.gift.ShowRechargeDialogEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R

/**
 * 直播中礼物消耗请求失败拦截器，处理相关异常失败情况，对于可恢复的异常尝试弹出充值流程
 */
class ConsumeErrorInterceptor(interceptorHost: InterceptorHost) : ConsumeResultInterceptor(interceptorHost) {
    /**
     * Runs when the request yields an ErrorResult; the payload must be a ConsumeContext or the
     * cast below throws ClassCastException.
     */
    override fun onError(chainInput: InterceptorInput, result: ErrorResult) {
        // Called before any prompt, so it also runs when there is no room channel and every prompt
        // is skipped.
        host.onConsumeEnd()
        val error = result.error
        val input = (chainInput.payload as ConsumeContext).input
        val context = context
        val channel = channel
        // Error prompts are only shown inside a live room; the failure report below always runs
        run handleError@{
            if (channel == null ||
                channel.get(RoomChannel::class.java) == null
            ) {
                return@handleError
            }
            if (error is SendGiftFailException) {
                ToastUtils.showToastRes(R.string.xec)
                // This is the shortfall shown in the dialog: 100 coins needed against 30 available
                // gives 70, and it can be zero or negative if the balance has since grown.
                val diff = input.coinAmount -
                        ServiceLocator.get(IWalletService::class.java).walletCenter().getAvailableDiamonds()
                val rechargeData = ShowRechargeDialogData(
                    input.sceneType.type,
                    diff,
                    "normal",
                    input.sceneType.type,
                    null
                )
                // The fields set after construction mark a recharge that is not prepaid and not a
                // first recharge, shows a tip and has nothing of the total paid yet.
                rechargeData.sceneType = input.sceneType.type
                rechargeData.paidCoins = 0L
                rechargeData.totalCoins = input.coinAmount
                rechargeData.isPrepaid = false
                rechargeData.showTip = true
                rechargeData.isFirstRecharge = false
                channel.post(ShowRechargeDialogEvent::class.java, rechargeData)
                return@handleError
            }
            // Any error that is neither a send-gift failure nor an ApiServerException gets a
            // generic toast and never reaches the server-code checks.
            if (error !is ApiServerException) {
                ToastUtils.showToastRes(R.string.on9)
                return@handleError
            }
            // 处理API Server消耗失败异常
            val serverError = error
            // Builds the same recharge dialog as the send-gift failure path, from the same
            // shortfall calculation.
            if (serverError.getErrorCode() == 40001) {
                ToastUtils.showToastRes(R.string.xec)
                val dif =
                    input.coinAmount - ServiceLocator.get(IWalletService::class.java)
                        .walletCenter().getAvailableDiamonds()
                val rechargeData = ShowRechargeDialogData(
                    input.sceneType.type,
                    dif,
                    "normal",
                    input.sceneType.type,
                    null
                )
                rechargeData.sceneType = input.sceneType.type
                rechargeData.paidCoins = 0L
                rechargeData.totalCoins = input.coinAmount
                rechargeData.isPrepaid = false
                rechargeData.showTip = true
                rechargeData.isFirstRecharge = false
                channel.post(ShowRechargeDialogEvent::class.java, rechargeData)
                return@handleError
            }
            if (serverError.getErrorCode() == 4006056) {
                ToastUtils.showToastRes(R.string.ntn)
                return@handleError
            }
            if (serverError.getErrorCode() == 4006057 || serverError.getErrorCode() == 4006058) {
                ToastUtils.showToastRes(R.string.nto)
                return@handleError
            }
            if (serverError.getErrorCode() == 4005283) {
                ToastUtils.showToastRes(R.string.phk)
                return@handleError
            }
            if (serverError.getErrorCode() == 4005282) {
                ToastUtils.showToastRes(R.string.phj)
                return@handleError
            }
            // Errors the wallet service claims are handled before the retryable and prompt cases,
            // so such a code never reaches them.
            if (ServiceLocator.get(IWalletService::class.java)
                    .walletException()
                    .shouldHandleException(serverError)
            ) {
                var shouldCheckUserState = false
                var userState: Int
                // A first attempt (retryCount 0) passes the fixed state 1002 and asks for a
                // user-state check; a retry passes 0 when exchange info exists and the user is
                // valid, otherwise 1.
                if ((chainInput.payload as ConsumeContext).options.retryCount == 0) {
                    shouldCheckUserState = true
                    userState = 1002
                } else {
                    val validState =
                        ServiceLocator.get(IWalletService::class.java).walletCenter().getBalanceStruct()
                    userState = if (validState.exchangeInfo != null && validState.validUser) 0 else 1
                }
                ServiceLocator.get(IWalletService::class.java).walletException().handleException(
                    context, serverError,
                    11, userState,
                    shouldCheckUserState,
                    (chainInput.payload as ConsumeContext).input.sceneType.type
                )
                return@handleError
            }
            // Retryable codes, as RetryErrorCodes decides them, go to the wallet service with no
            // local prompt.
            if (RetryErrorCodes.isRetryableError(serverError.getErrorCode())) {
                ServiceLocator.get(IWalletService::class.java).walletException()
                    .handleRetryableError(context, serverError)
                    return@handleError
            }
            // This code shows a cancelable message dialog with one dismissing button instead of a
            // toast.
            if (serverError.getErrorCode() == 90501) {
                val messageDialogBuilder = MessageDialogBuilder(context)
                messageDialogBuilder.cancelable = true
                messageDialogBuilder.setContentRes(R.string.vwi)
                messageDialogBuilder.setPositiveButtonRes(R.string.vph, DismissClickListener(), false)
                val messageDialog = messageDialogBuilder.build()
                ViewUtils.showDialog(messageDialog)
                return@handleError
            }
            // These codes show the server's prompt text unchanged.
            if (serverError.getErrorCode() == 4004051) {
                ToastUtils.showToast(serverError.getPrompt())
                return@handleError
            }
            if (serverError.getErrorCode() == 4004052) {
                ToastUtils.showToast(serverError.getPrompt())
                return@handleError
            }
            if (serverError.getErrorCode() == 4025008) {
                ToastUtils.showToast(serverError.getPrompt())
                return@handleError
            }
            if (serverError.getErrorCode() == 43006) {
                // Show the ban prompt next to the widget and log the violation toast event
                val prompt = serverError.getPrompt()
                ToastUtils.showToastAt(host.getWidgetView(), prompt)
                val eventExtra: MutableMap<String, String> = HashMap()
                val userIsAnchor =
                    channel.get(UserIsAnchorChannel::class.java)
                // Only an explicit true counts as anchor; false or null is logged as a user, and
                // the anchor id is added only when the room is present.
                if (userIsAnchor == true) {
                    eventExtra["user_type"] = "anchor"
                    val room = channel.get(RoomChannel::class.java) as Room?
                    if (room != null) {
                        val violationAnchorId = room.ownerUserId
                        eventExtra["violation_anchor_id"] = "$violationAnchorId"
                    }
                } else {
                    eventExtra["user_type"] = "user"
                }
                val event = LiveLog.create("livesdk_violation_toast")
                event.putAllParams(eventExtra)
                event.putValue("gift_ban", "violation_type")
                event.putValue("gift", "scene_type")
                event.setDataChannelLogs(channel)
                event.eventLogger()
                return@handleError
            }
            // The two exchange codes open the wallet exchange dialog, with a validity flag
            // computed as in the retry path; any code not matched above falls back to a toast of
            // the server prompt.
            when (serverError.getErrorCode()) {
                4005284, 4005285 -> {
                    val userValidState = ServiceLocator.get(IWalletService::class.java)
                        .walletCenter().getBalanceStruct()
                    val userIsNotValid =
                        if (userValidState.exchangeInfo != null && userValidState.validUser) 0 else 1
                    (ServiceLocator.get(IWalletService::class.java).walletExchange() as WalletExchange)
                        .showExchangeDialog(
                            context, 11, userIsNotValid,
                            serverError.getPrompt()
                        )
                }

                else -> ToastUtils.showToast(serverError.getPrompt())
            }
        }
        val exception = error as? Exception
        // The reported amount is the unpaid part, coinAmount minus paidCoins: 100 with 40 already
        // paid reports 60.
        val ex = chainInput.payload as ConsumeContext
        // The failure is reported only for retried attempts (retryCount not 0); a first attempt
        // reports nothing.
        if (ex.options.retryCount != 0) {
            // Stays -1 unless the error is an ApiException that carries a code.
            var errCode: Long = -1
            if (exception is ApiException) {
                errCode = exception.getErrorCode().toLong()
            }
            (ServiceLocator.get(IWalletService::class.java).walletExchange() as WalletExchange)
                .reportConsumeFailure(
                    channel,
                    errCode,
                    ex.options.isPrepaid,
                    ex.options.retryCount,
                    ex.input.sceneType.type,
                    ex.input.sceneType.type,
                    ex.input.coinAmount - ex.options.paidCoins, null
                )
        }
    }
}
