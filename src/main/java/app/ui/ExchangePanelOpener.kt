/*
 * Handles a request's response and, when its status code is 0, builds an exchange-panel URL from
 * the event name and opens it through the action handler service. Query values come from three
 * sources: the caller's RechargePanelInputParams and its exchange params, global state
 * (first-recharge and first-enter flags, next task, live scene), and the room session read from
 * the global data channel. Missing exchange values fall back to defaults, so those keys are sent
 * even with no params. Any other status opens nothing, and the trace begun at entry is ended on
 * both paths.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class ExchangePanelOpener<T>(private val eventName: String, private val context: Context?, private val isWallet: Boolean, private val inputParams: RechargePanelInputParams?) : Consumer2<T> {
    override fun accept(response: T) {
        TraceLogger.begin("ExchangeUtilKt@6570.openExchangePanel${'$'}1")
        // The response is cast to BaseResponse, so a T of any other type throws here; only status
        // code 0 leads to building and opening the panel.
        if ((response as BaseResponse<*>).statusCode == 0) {
            val useCase = UrlBuilder8(eventName)
            val source = isWallet
            val params = inputParams
            // isWallet selects the wallet-entrance or room-entrance value for both
            // exchange_scenario and sub_source (906 or 115).
            useCase.addStringParam("exchange_scenario", if (source) "wallet_first_recharge_entrance" else "room_first_recharge_entrance")
            // addIntParam and addLongParam take the value first and the key second, the reverse of
            // addStringParam.
            useCase.addIntParam(if (source) 906 else 115, "sub_source")
            useCase.addStringParam("is_first_recharge", WalletRechargeUtils.firstRechargeFlag())
            useCase.addStringParam("first_recharge_exchange_entrance_page", "intro")
            useCase.addStringParam("first_recharge_exchange_source", "entrance")
            val exchangeParams0 = params?.exchangeParams

            // Only exchangeTypeForFirst 3 maps to ug_exchange; any other value, or no exchange
            // params at all, gives anchor_income.
            if (exchangeParams0?.exchangeTypeForFirst == 3) {
                useCase.addStringParam("exchange_type", "ug_exchange")
            } else {
                useCase.addStringParam("exchange_type", "anchor_income")
            }

            // From here each exchange value gets a default when absent: balance "0", numbers 0,
            // currency code and symbol empty; for example a null maxCoins sends max_coins 0.
            val balance = exchangeParams0?.balance
            useCase.addStringParam("balance", if (balance != null) balance else "0")
            val currencyCode = exchangeParams0?.currencyCode
            useCase.addStringParam("currency_code", if (currencyCode != null) currencyCode else "")
            val symbol2 = exchangeParams0?.symbol
            useCase.addStringParam("symbol", if (symbol2 != null) symbol2 else "")
            val keepDot2 = exchangeParams0?.keepDot
            useCase.addIntParam(if (keepDot2 != null) keepDot2 else 0, "keep_dot")
            val basePackageId = exchangeParams0?.basePackageId
            useCase.addLongParam(if (basePackageId != null) basePackageId.toLong() else 0L, "base_package_id")
            val basePackagePrice = exchangeParams0?.basePackagePrice
            useCase.addLongParam(if (basePackagePrice != null) basePackagePrice.toLong() else 0L, "base_package_price")
            val realDot = exchangeParams0?.realDot
            useCase.addLongParam(if (realDot != null) realDot.toLong() else 0L, "real_dot")
            val maxCoins = exchangeParams0?.maxCoins
            useCase.addLongParam(if (maxCoins != null) maxCoins.toLong() else 0L, "max_coins")
            val way = exchangeParams0?.way
            useCase.addIntParam(if (way != null) way else 0, "way")
            val localPriceRealDot = exchangeParams0?.localPriceRealDot
            useCase.addLongParam(if (localPriceRealDot != null) localPriceRealDot.toLong() else 0L, "local_price_real_dot")
            val localKeepDot = exchangeParams0?.localKeepDot
            useCase.addIntParam(if (localKeepDot != null) localKeepDot else 0, "local_keep_dot")
            val localPrice = exchangeParams0?.localPrice
            useCase.addLongParam(if (localPrice != null) localPrice.toLong() else 0L, "local_price")
            // The flag is compared to true, so false and null both send is_first_enter 0.
            useCase.addIntParam(if (FeatureFlags124.firstEnterFlag.get() == true) 1 else 0, "is_first_enter")
            useCase.addStringParam("experimental_group_num", "4")
            val exchangeTypeForFirst = exchangeParams0?.exchangeTypeForFirst
            // Unlike the fields above, a missing exchangeTypeForFirst defaults to 1, not 0.
            useCase.addIntParam(if (exchangeTypeForFirst != null) exchangeTypeForFirst else 1, "exchange_type_for_first")
            val liveScene = ServiceLocator26.get(IInteractService::class.java).getLiveScene()
            useCase.addStringParam("live_scene", liveScene)
            val nextTask = TaskManager.INSTANCE.getNextTask()
            // The cast throws if the next task's data is not a TaskInfo.
            val baseStrategy = nextTask?.data as TaskInfo?
            val taskType = baseStrategy?.taskType
            // toString on a nullable value gives the text "null" when there is no task or no task
            // type, and that one string fills both strategy_task_type and campaign_type.
            val str = taskType.toString()
            useCase.addStringParam("strategy_task_type", str)
            useCase.addStringParam("campaign_type", str)
            // Room keys are added only when a room session exists; without one, anchor_id, room_id
            // and every entry-source key are left out.
            val roomInfo = DataChannelGlobal.INSTANCE.get(RoomSessionChannel::class.java) as RoomSessionInfo?

            if (roomInfo != null) {
                val anchorId = roomInfo.anchorId
                // A null anchor or room id is sent as an empty string rather than skipped.
                val str2 = anchorId?.toString() ?: ""
                useCase.addStringParam("anchor_id", str2)
                val roomId = roomInfo.roomId
                val str3 = roomId?.toString() ?: ""
                useCase.addStringParam("room_id", str3)
                val sourceDetail = roomInfo.sourceDetail

                // Entry-source keys also need the room's source detail; the caller's enter method
                // and enter from merge take precedence over the room's, and charge_reason falls
                // back to ChargeReasonUtils' default.
                if (sourceDetail != null) {
                    val enterMethod2 = params?.enterMethod
                    val str4 = if (enterMethod2 != null) enterMethod2 else sourceDetail.enterMethod
                    useCase.addStringParam("enter_method", str4)
                    val enterFromMerge = params?.enterFromMerge
                    val str5 = if (enterFromMerge != null) enterFromMerge else sourceDetail.enterFromMerge
                    useCase.addStringParam("enter_from_merge", str5)
                    useCase.addStringParam("action_type", sourceDetail.actionType)
                    useCase.addStringParam("request_id", EnterParams4.generateRequestId())
                    useCase.addStringParam("request_page", params?.requestPage)
                    useCase.addStringParam("gift_enter_from", params?.giftEnterFrom)
                    val chargeReason2 = params?.chargeReason
                    useCase.addStringParam("charge_reason", if (chargeReason2 != null) chargeReason2 else ChargeReasonUtils.defaultChargeReason())
                }
            }

            // The built URL string is parsed through UriProtector and handed to the action handler
            // along with the context, which may be null.
            val urlBuilder = useCase.build()
            val uri: Uri = UriProtector.parse(urlBuilder)
            ServiceLocator26.get(IActionHandlerService::class.java).handle(context, uri)
        }
        TraceLogger.end("ExchangeUtilKt@6570.openExchangePanel${'$'}1")
    }
}
