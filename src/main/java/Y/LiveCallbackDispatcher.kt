/*
 * Routes asynchronous results from inbox, live-state, follow-bubble, recharge, wallet and gift
 * coin-consumption flows through one ValueConsumer, choosing the handler by an integer kind fixed
 * at construction. The three untyped fields carry whatever each handler captured, and accept casts
 * them back to the types that branch expects, so the constructor argument order must match the
 * branch. Kind 0 clears a pending prompt transform, 1 refreshes the inbox entrance and notice
 * counts, 2 caches live states, 3 builds and shows the follow-live bubble, 4 starts a recharge, 5
 * syncs the wallet balance, and 6 and 7 report a coin-consumption failure or success to
 * interceptors and the input's callback. Every branch opens and closes a TraceLogger section with
 * the same label.
 */
package Y

import android.widget.TextView
import app.ui.ApiServerException
import common.BridgeCallbacks
import app.ui.ChargeEventType
import app.ui.ChargeInfo
import app.ui.ChargeRequestState
import app.ui.ChatListApiHolder
import app.ui.ChatListView
import app.ui.CoinConsumeDispatcher
import app.ui.CoinConsumptionErrorMapper
import common.CollectionUtils
import app.ui.ConsumeContext
import app.ui.ConsumeOptions
import app.ui.ConsumeResultInterceptor
import common.ErrorReporter
import common.ErrorResult
import app.ui.FollowBubbleConfig
import app.ui.FollowLiveBubbleController
import app.ui.FollowLiveBubblePopup
import app.ui.FollowingTipPopup
import app.ui.GiftSceneInfo
import common.HostActivity
import app.ui.ImageUrlHelper
import app.ui.InboxEntranceView
import app.ui.InboxListUpdater
import app.ui.InboxStateListener
import app.ui.InterceptorInput
import app.ui.IoMainSchedulerTransformer
import common.ListUtils
import common.LiveGiftEnv
import common.LiveStateManager
import common.Logger
import app.ui.NoticeCountUtils
import app.ui.PrimaryTokenSource
import common.RechargeViewModel
import app.ui.ResponseInterceptor
import app.ui.ResponseResult
import common.RoomHelper
import common.ServiceLocator
import app.ui.SyncBasePackageForUGConsumer
import app.ui.TabBadgeUpdater
import app.ui.TraceLogger
import common.ValueConsumer
import app.ui.WalletExchangeSyncPackageConsumer

import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.WalletCenter
import com.bytedance.android.live.wallet.api.IapApi
import com.bytedance.android.live.wallet.model.BalanceStruct
import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams
import com.bytedance.android.livesdk.gift.model.CreateMagicResultResponse
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionMagicGiftResponse
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionResult
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletApiTrackingSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.prompt.PromptOption
import com.ss.android.ugc.aweme.feed.prompt.panel.adjust.PromptPanelViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel
import com.ss.android.ugc.aweme.live.feedpage.LiveStateResponse
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceResponse
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

// Each kind selects one of the callbacks below; owner, payload and target hold the values it captured.
class LiveCallbackDispatcher : ValueConsumer {

    /**
     * Fixed at construction; accept switches on it, and a value outside 0 to 7 matches no branch,
     * so accept then does nothing.
     */
    @JvmField
    val kind: Int

    /**
     * owner, payload and target are untyped and only cast inside accept; for kind 0 they are the
     * view model, the option and the result handler, for kind 3 the controller, the tip popup and
     * the host activity, and each other kind has its own order.
     */
    @JvmField
    var owner: Any?

    @JvmField
    var payload: Any?

    @JvmField
    var target: Any?

    constructor(
        startTime: Long,
        dispatcher: CoinConsumeDispatcher?,
        sceneInfo: GiftSceneInfo?,
        input: LiveCoinConsumptionInput?,
        source: String?,
        kind: Int
    ) {
        // Builds the coin-consumption handlers; for any kind other than 6 the slots come out as
        // input, dispatcher, scene info, which is the order kind 7 casts them in.
        this.kind = kind
        // The error handler (kind 6) expects the dispatcher first, the other kinds the input first.
        if (kind != 6) {
            owner = input
            payload = dispatcher
            target = sceneInfo
        } else {
            owner = dispatcher
            payload = input
            target = sceneInfo
        }
    }

    /**
     * Stores the three values as given, so the caller must pass them in the order the chosen kind
     * casts them; a mismatch surfaces only as a ClassCastException when accept runs.
     */
    constructor(owner: Any?, payload: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.target = target
    }

    /**
     * Every branch casts input and the fields to the types its kind expects, so a wrong kind or
     * argument type fails at the cast inside accept, not at construction.
     */
    override fun accept(input: Any?) {
        when (kind) {
            0 -> run {
                TraceLogger.begin("PromptPanelViewModel@f589.sendOptionTransformRequest\$disposable\$2")
                val vm = owner as PromptPanelViewModel
                val option = payload as PromptOption
                (vm.transformRequests as ConcurrentHashMap<Int?, Any?>).remove(option.id)
                val handler = target as Function1<Any?, Any?>
                handler.invoke(input)
                TraceLogger.end("PromptPanelViewModel@f589.sendOptionTransformRequest\$disposable\$2")
            }

            1 -> run {
                TraceLogger.begin("MultiViewModel@a25.onRefresh\$2\$inboxEntranceRequest\$1")
                val response = input as InboxEntranceResponse
                // The chat list view is optional; when none is registered the subtitle update is
                // skipped and the rest of the refresh still runs.
                val api: ChatListView? = ChatListApiHolder.get().getChatListView()
                if (api != null) {
                    api.onSubtitleChanged(response.status_code.toString())
                }
                (owner as InboxEntranceView).updateEntrance(response)
                // payload is the view model supplying the pods and the initial-refresh flag;
                // target is the listener handed on to the list updater.
                val updateArgs = payload as MultiViewModel
                val pods = updateArgs.entrancePods
                val onStateChanged = target as InboxStateListener
                val initialRefresh = updateArgs.isInitialRefresh
                // Collects one entrance cell per pod, presizing the list from pods with 10 as the
                // fallback; a null pods list passes null to the updater rather than an empty list.
                val cells: ArrayList<InboxEntranceCell>? = if (pods != null) {
                    val items = ArrayList<InboxEntranceCell>(CollectionUtils.collectionSizeOrDefault(pods, 10))
                    for (pod in pods) {
                        items.add(pod.entranceCell)
                    }
                    items
                } else {
                    null
                }
                // Runs after the entrance view already holds the response, passing along the
                // listener and the initial-refresh flag read from the view model.
                InboxListUpdater.update(response, cells, onStateChanged, initialRefresh)
                val noticeList = response.noticeCounts
                val entranceGroups = response.groups
                val entranceCount = response.entranceCount
                // Wraps the response's notice counts, groups and entrance count into a NoticeList,
                // with the remaining fields left null or 0, and hands it to the notice service.
                val noticeList2 = NoticeList(null, noticeList, entranceCount, 0L, null, entranceGroups, null, null, null, null, 0L)
                NoticeCountUtils.getService().updateNoticeList(noticeList2).LJJLIIJ()
                val extra = response.extra
                val lastKey = extra.logid
                // Stores the response's log id in the shared badge updater, replacing the key left
                // by any earlier refresh.
                TabBadgeUpdater.lastEntranceKey = lastKey
                TraceLogger.end("MultiViewModel@a25.onRefresh\$2\$inboxEntranceRequest\$1")
            }

            2 -> run {
                val manager = owner as LiveStateManager
                val callback = payload as ValueConsumer?
                val users = target as List<*>?
                val response = input as LiveStateResponse?
                TraceLogger.begin("LiveStateManager@a4a7.refreshUserList\$1L")
                // Nothing is cached and the callback is not called unless both the response and
                // the callback are present.
                if (response != null && callback != null) {
                    val roomMap = response.mapUserIdRoomId.toMap()
                    if (roomMap != null) {
                        // Caches the states for the requested users before notifying the callback,
                        // so the callback runs with the cache already updated.
                        manager.cacheFetchedStates(users, roomMap)
                        callback.accept(roomMap)
                    }
                }
                TraceLogger.end("LiveStateManager@a4a7.refreshUserList\$1L")
            }

            3 -> run {
                TraceLogger.begin("FollowLiveBubbleManager@dbde.showFollowBubble\$1")
                val body = input as BaseListResponse<FeedItem?>
                val controller = owner as FollowLiveBubbleController
                // Cleared first, whatever the outcome, so a later fetch can start even when no
                // bubble is shown.
                controller.fetchStarted = false
                // A bubble is shown only when there is no blocking reason (the text is empty), the
                // controller is not resumed, the tab is For You on the HOME page and the response
                // holds at least one item.
                val validResults = FollowBubbleConfig.getBlockingReason(true).length == 0 && !controller.resumed && controller.tabName == "For You" && controller.pageName == "HOME" && !body.data.isEmpty()
                if (validResults) {
                    val items: List<FeedItem?> = body.data
                    val ownerIdsList = ArrayList<String>()
                    for (item in items) {
                        // item!! throws on a null list entry; an item with no room or no owner
                        // adds the text null, because toString on a null String? returns that
                        // text.
                        val room = item!!.room
                        var ownerIds: String? = null
                        if (room != null) {
                            val user = room.owner
                            if (user != null) {
                                val idValue = user.id
                                ownerIds = idValue.toString()
                            }
                        }
                        ownerIdsList.add(ownerIds.toString())
                    }
                    val totalBubbles = items.size
                    // Writes type 2 and one count and owner id per item into the shared bubble
                    // state, so four items give count 4 and four owner ids.
                    val config = FollowBubbleConfig.bubbleState
                    config.type = 2
                    config.count = totalBubbles
                    config.ownerIds = ownerIdsList

                    // This local target shadows the field; the field, reached as this.target, is
                    // the host activity the popup is built with below.
                    val target = payload as FollowingTipPopup
                    val multipleBubbles = items.size > 1

                    val textView = target.contentView.findViewById<TextView>(R.id.y_k)
                    // Picks the plural string when more than one item came back, so 1 item uses
                    // ndx and 3 items use ndz.
                    textView?.setText(if (multipleBubbles) R.string.ndz else R.string.ndx)

                    // Only the first three items get an avatar.
                    var index = 0
                    for (item in items) {
                        if (index > 2) break

                        // Slots y_h, y_i and y_j take items 0, 1 and 2; with two items the third
                        // slot is left as it was.
                        when (index) {
                            0 -> {
                                val avatar = target.contentView.findViewById<TuxIconView>(R.id.y_h)
                                avatar?.let { itView ->
                                    FollowLiveBubbleController.loadOwnerAvatar(itView, item)
                                }
                            }

                            1 -> {
                                val avatar2 = target.contentView.findViewById<TuxIconView>(R.id.y_i)
                                avatar2?.let { itView ->
                                    FollowLiveBubbleController.loadOwnerAvatar(itView, item)
                                }
                            }

                            2 -> {
                                val avatar3 = target.contentView.findViewById<TuxIconView>(R.id.y_j)
                                avatar3?.let { itView ->
                                    FollowLiveBubbleController.loadOwnerAvatar(itView, item)
                                }
                            }
                        }
                        ++index
                    }

                    // Marked shown before the popup is queued; the runnable receives the
                    // controller, the tip popup and 30.
                    controller.bubbleShown = true
                    val popup = FollowLiveBubblePopup(this.target as HostActivity, target, FollowBubbleRunnable(controller, target, 30))
                    PopupManager.showPopup(popup, true)
                }
                TraceLogger.end("FollowLiveBubbleManager@dbde.showFollowBubble\$1")
                Unit
            }

            4 -> run {
                TraceLogger.begin("ChargeForLiveMethod@91a2.handle\$disposable\$1")
                val diamonds = input as List<Diamond>
                // Only the first diamond is used; when none is found the completion block gets a
                // failure with code 0 and no recharge starts.
                val diamond = ListUtils.firstOrNull(diamonds) as Diamond?
                if (diamond == null) {
                    val callback = owner as CompletionBlock
                    BridgeCallbacks.onFailure(callback, 0, "diamond doesn`t exist", null, 4)
                } else {
                    val data = payload as ChargeInfo
                    val diamondId = data.diamondId
                    // Each charge-info field overrides the diamond's own value only when present,
                    // so diamondId 12 sets id 12 while a null diamondId keeps the existing id.
                    diamond.id = if (diamondId != null) diamondId.toInt() else diamond.id
                    val givingCountStr = data.givingCount
                    // Only the giving count is parsed from text; a value that fails to parse sets
                    // it to 0 rather than keeping the diamond's value.
                    val givingCount = try {
                        if (givingCountStr != null) CastIntegerProtector.parseInt(givingCountStr) else diamond.givingCount
                    } catch (e: Exception) {
                        0
                    }
                    diamond.givingCount = givingCount
                    val diamondCount = data.diamondCount
                    diamond.count = if (diamondCount != null) diamondCount.toInt() else diamond.count
                    val state = target as ChargeRequestState
                    state.selectedDiamond = diamond
                    val bridge = state.IBridgeSdkContext
                    val ctx = bridge?.context
                    val params = RechargeRequestParams()
                    val chargeSource = state.chargeParams
                    val sourceTagNum = chargeSource?.chargeSource
                    // Without charge params the request falls back to source 0, campaign type 0, a
                    // null first-recharge flag and an empty penalty-skip string.
                    params.chargeSource = sourceTagNum?.toInt() ?: 0
                    params.firstRecharge = chargeSource?.firstRecharge
                    params.chargeReason = data.rechargeReason
                    val campaignTypeRaw = chargeSource?.campaignType
                    params.campaignType = campaignTypeRaw?.toInt() ?: 0
                    params.penaltyWarningSkip = chargeSource?.penaltyWarningSkip ?: ""
                    // The params are stored on the state first, then read back for applyDiamond
                    // and for the recharge, so both use whatever the state holds at that point.
                    state.rechargeParams = params
                    val params2 = state.rechargeParams
                    params2?.applyDiamond(diamond)
                    val params3 = state.rechargeParams
                    if (params3 != null) {
                        val vm = state.rechargeHandler.value as RechargeViewModel
                        val source = state.rechargeCallback
                        val roomVal = RoomHelper.getCurrentRoom()
                        val roomId = if (roomVal != null) roomVal.id else null
                        // The recharge is tied to the current room when there is one; otherwise a
                        // null room id is passed.
                        vm.recharge(ctx, diamond, source, roomId, params3, null, null, null, null)
                    }
                }
                TraceLogger.end("ChargeForLiveMethod@91a2.handle\$disposable\$1")
            }

            5 -> run {
                val manager = owner as WalletCenter
                val token = payload as PrimaryTokenSource?
                val event = target as ChargeEventType?
                val balance = input as BaseResponse<BalanceStruct?>
                TraceLogger.begin("WalletCenter@6213.syncUGBalance\$1L")
                val balanceStruct = balance.data
                // A missing struct, an invalid user or a missing user balance publishes 0 and
                // leaves the cached struct unchanged.
                if (balanceStruct == null || !balanceStruct.validUser || balanceStruct.userBalance == null) {
                    val exchange = manager.balanceSubject
                    exchange.onNext(0L)
                } else {
                    // Reads the exchange info from the old cached struct before replacing it, then
                    // copies it onto the new one; reading after the assignment would return the
                    // new struct's own value instead.
                    val exchange = manager.cachedBalanceStruct.exchangeInfo
                    manager.cachedBalanceStruct = balanceStruct
                    balanceStruct.exchangeInfo = exchange
                    val balance0 = manager.balanceSubject
                    val userBalance = balanceStruct.userBalance!!
                    val valueLong = userBalance.balance
                    // Subscribers of the balance subject get the new balance before the
                    // base-package request is built.
                    balance0.onNext(valueLong)
                    val user = userBalance
                    val iapApi = ServiceLocator.getService(IapApi::class.java)
                    // The tracking setting decides whether the token and event values go out with
                    // the request; both variants pass the user's currency, country and balance.
                    val req = if (LiveWalletApiTrackingSetting.INSTANCE.value) {
                        iapApi.getBasePackageWithHeaders(token?.value, event?.value, user.currencyType, user.countryCode, 100L, user.balance, 2)
                    } else {
                        iapApi.getBasePackage(user.currencyType, user.countryCode, 100L, user.balance, 2)
                    }
                    val transformed = req.LJIIL(IoMainSchedulerTransformer())
                    // The transformed request is handed the two shared consumer instances.
                    transformed!!.LJJLJ(SyncBasePackageForUGConsumer.INSTANCE, WalletExchangeSyncPackageConsumer.INSTANCE)
                }
                TraceLogger.end("WalletCenter@6213.syncUGBalance\$1L")
            }

            6 -> run {
                TraceLogger.begin("LiveGiftMagicHelper@2278.getApiErrorHandler\$errorHandler\$1")
                // input is the failure; the dispatcher, the consumption input and the scene info
                // come from the fields in the order the first constructor arranged them for kind
                // 6.
                val error = input as Throwable
                LiveGiftEnv.ensureLoaded()
                if (error is ApiServerException) {
                    error.prompt
                }
                val coinReporter = owner as CoinConsumeDispatcher
                Logger.error("LiveGiftMagicHelper", "getApiErrorHandler error: $error")
                val reportInput1 = payload as LiveCoinConsumptionInput
                // The dispatcher is prepared before its error interceptors are read below.
                coinReporter.prepare()
                val reportOptions = ConsumeOptions()
                // Without scene info the options keep their defaults; with it, retry count, combo
                // and combo count are copied over.
                val reportGiftInfo = target as GiftSceneInfo?
                if (reportGiftInfo != null) {
                    reportOptions.retryCount = reportGiftInfo.retryCount
                    reportOptions.sendCount = reportGiftInfo.combo
                    reportOptions.repeatCount = reportGiftInfo.comboCount
                }
                val errorResult = ErrorResult(error)
                val reportContext = ConsumeContext(reportInput1, reportOptions, errorResult)
                val reportInput2 = InterceptorInput(reportContext)
                val list: List<ConsumeResultInterceptor> = coinReporter.errorInterceptors.value as List<ConsumeResultInterceptor>
                val rl = list
                // Each interceptor runs in its own try block, so one that throws is reported and
                // the rest, and the callback, still run.
                for (interceptor in rl) {
                    try {
                        interceptor.intercept(reportInput2)
                    } catch (t: Throwable) {
                        ErrorReporter.report(t)
                    }
                }
                // The status code given to the callback comes from the error mapper, and the magic
                // gift result is null on this path.
                val res = CoinConsumptionErrorMapper.toErrorData(error)
                val callback = reportInput1.callback
                if (callback != null) {
                    val livecoinRes = LiveCoinConsumptionResult()
                    livecoinRes.sceneType = reportInput1.sceneType
                    livecoinRes.isFromJSB = reportInput1.isFromJSB
                    livecoinRes.statusCode = res.statusCode
                    livecoinRes.magicGiftResult = null
                    callback.onFailure(livecoinRes, error)
                }
                TraceLogger.end("LiveGiftMagicHelper@2278.getApiErrorHandler\$errorHandler\$1")
            }

            7 -> run {
                TraceLogger.begin("LiveGiftMagicHelper@2278.getApiSuccessHandler\$successHandler\$1")
                val response = input as BaseResponse<CreateMagicResultResponse.Data?>
                LiveGiftEnv.ensureLoaded()
                // A response that carries data is reported with status code 0.
                val eventStatusCode = 0
                val eventStatusData = response.data
                val createDataH = eventStatusData
                val input3 = owner as LiveCoinConsumptionInput
                // A response with no data counts as a failure: the callback gets status 19991 and
                // an exception naming the JSB flag and scene type, and no interceptor runs.
                if (createDataH == null) {
                    Logger.error("LiveGiftMagicHelper", "getApiSuccessHandler error: apiResponse.data is null")
                    val callbackH = input3.callback
                    if (callbackH != null) {
                        val livecoinResH = LiveCoinConsumptionResult()
                        livecoinResH.sceneType = input3.sceneType
                        livecoinResH.isFromJSB = input3.isFromJSB
                        livecoinResH.statusCode = 19991
                        livecoinResH.magicGiftResult = null
                        val reportStrH = "coin consume fail, apiResponse.data == null, isFromJSB=" + input3.isFromJSB + ", sceneType: " + input3.sceneType.getType() + ", statusCode=" + 19991
                        val reportExH = Exception(reportStrH)
                        callbackH.onFailure(livecoinResH, reportExH)
                    }
                } else {
                    val coinReporterS = payload as CoinConsumeDispatcher
                    val reportOptionsS = ConsumeOptions()
                    val reportGiftInfoS = target as GiftSceneInfo?
                    if (reportGiftInfoS != null) {
                        reportOptionsS.retryCount = reportGiftInfoS.retryCount
                        reportOptionsS.sendCount = reportGiftInfoS.combo
                        reportOptionsS.repeatCount = reportGiftInfoS.comboCount
                    }
                    // Mirrors the error path: the dispatcher is prepared, then every success
                    // interceptor sees the response, and one that throws is reported without
                    // stopping the others.
                    coinReporterS.prepare()
                    val responseResult = ResponseResult(response)
                    val reportContextS = ConsumeContext(input3, reportOptionsS, responseResult)
                    val reportInputS = InterceptorInput(reportContextS)
                    val listS: List<ResponseInterceptor> = coinReporterS.successInterceptors.value as List<ResponseInterceptor>
                    val rlS = listS
                    for (interceptor in rlS) {
                        try {
                            interceptor.intercept(reportInputS)
                        } catch (t: Throwable) {
                            ErrorReporter.report(t)
                        }
                    }
                    val callbackS = input3.callback
                    if (callbackS != null) {
                        val livecoinResS = LiveCoinConsumptionResult()
                        livecoinResS.sceneType = input3.sceneType
                        livecoinResS.isFromJSB = input3.isFromJSB
                        livecoinResS.statusCode = eventStatusCode
                        val magicGiftSS = LiveCoinConsumptionMagicGiftResponse()
                        val createAref0 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA1 = createAref0
                        // Every field is read from the same data object; a missing magic result
                        // turns both ids into the text null through toString, while price and
                        // expiry fall back to 0, extra to empty text and isContrast to false.
                        magicGiftSS.magicResultId = createA1?.magicResult?.magicResultId.toString()
                        val createAref2 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA3 = createAref2
                        magicGiftSS.magicOptionId = createA3?.magicResult?.magicOptionId.toString()
                        val createAref4 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA5 = createAref4
                        val createATmp = createA5?.magicResult
                        val createA6 = createATmp
                        val createA7 = createA6?.image
                        val createA8 = createA7
                        // Only the first image URL is kept; with no image or no URLs the field is
                        // set to empty text.
                        val stringImageS = if (createA8 != null) ImageUrlHelper.getUrls(createA8) else null
                        val imagesS = if (stringImageS != null) ListUtils.getOrNull(0, stringImageS) as String? else null
                        magicGiftSS.image = imagesS.orEmpty()
                        val createAref9 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA10 = createAref9
                        val giftPriceLong = createA10?.magicResult?.giftPrice ?: 0L
                        magicGiftSS.giftPrice = giftPriceLong
                        val createAref11 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA12 = createAref11
                        val rawExpire = createA12?.expireTimestamp ?: 0L
                        magicGiftSS.expireTimestamp = rawExpire
                        val createAref13 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA14 = createAref13
                        val createATmp3 = createA14?.magicResult
                        val createA15 = createATmp3
                        val extraStr = createA15?.extra ?: ""
                        magicGiftSS.responseExtra = extraStr
                        val createAref16 = eventStatusData as CreateMagicResultResponse.Data?
                        val createA17 = createAref16
                        val createATmp4 = createA17?.magicResult
                        val createA18 = createATmp4
                        val isContrastB = createA18?.isContrast ?: false
                        magicGiftSS.isContrast = isContrastB
                        livecoinResS.magicGiftResult = magicGiftSS
                        // The callback fires only if the input carries one; without it the
                        // interceptors have still run.
                        callbackS.onSuccess(livecoinResS)
                    }
                }
                TraceLogger.end("LiveGiftMagicHelper@2278.getApiSuccessHandler\$successHandler\$1")
            }
        }
    }
}
