/*
 * Handles a bridge call for PGC in-app subscriptions, choosing a branch by the numeric action.
 * Action 1 attaches a subscribe callback for a target user. Action 2 logs a click event, stops
 * early for certain account precheck scenes, and otherwise submits a purchase order. Action 3
 * fetches the subscription entrance for recovery, action 5 triggers an in-app message for a
 * matching scene, and action 4 launches a coroutine block on an IO scope. The static
 * productDetailsByPackage map supplies the template, discount and client parameters used by action
 * 2. Each call sets subscribeType, and the result callbacks are built with this instance.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import java.lang.ref.WeakReference
import webcast.api.sub.TemplateInfo

/**
 * Overrides only handle; the fields below are instance state that each handle call overwrites, so
 * a single instance keeps only the last call's subscribeType and trackParams.
 */
class IapSubscriptionMethod2 : IapSubscriptionPgcMethod() {

    /**
     * The companion map is shared by every instance; while it is null, action 2 matches no
     * template, reports a discount package count of "0" and sends the string "null" as
     * iapClientParams.
     */
    companion object {
        // 用于存储PGC订阅套餐的详细信息
        @JvmField
        var productDetailsByPackage: Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>? = null

        // 映射来源ID到来源标识
        @JvmStatic
        fun mapSubscribeType(type: String?): String {
            // A null type matches no branch and yields "unknown_jsb", while an empty string yields
            // "normal_sub"; for example "sub_change_price_email" becomes "price_change" and
            // "auto_sub" becomes "unknown_jsb".
            return when (type) {
                "normal_sub" -> "normal_sub"        // 普通订阅
                "" -> "normal_sub"                 // 空值视为普通订阅
                "sub_change_price_email" -> "price_change"  // 价格变更邮件
                else -> "unknown_jsb"
            }
        }
    }

    // 日志标签
    val methodName = "IapForSubscriptionV2PGCMethod"
    // 存储产品ID到Offer ID的映射
    val iapOfferIds = HashMap<String, String>()
    // 跟踪参数
    var trackParams: MutableMap<String, String?> = HashMap()
    // 订阅类型
    var subscribeType: String = ""

    // 订阅服务获取器（懒加载）
    val subscribeServiceGetter = LazyFactory.createLazy(SubscribeServiceGetter())
    // 订阅服务提供者（懒加载）
    val subscribeServiceProvider = LazyFactory.createLazy(SubscribeServiceProvider())

    // 主入口，处理IAP订阅请求
    override fun handle(params: XBaseParamModel, callback: CompletionBlock, type: BridgePlatformType) {
        // The cast throws ClassCastException for any other param model, so the safe calls on
        // pgcParams below never see null.
        val pgcParams = params as IapSubscriptionPgcParams
        // 获取房间信息
        val roomSetting = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        // 设置订阅类型，若params为空则置为空字符串
        this.subscribeType = pgcParams?.subscribeType ?: ""

        // 根据action类型分发处理
        when {
            // Branches are tested in order on the parsed action; a value outside 1 to 5 matches
            // none, and then the callback is never invoked.
            pgcParams?.action?.toInt() == 1 -> { // 执行订阅
                // 获取目标用户ID
                val uid = roomSetting?.owner?.secUid ?: pgcParams?.toUid ?: ""
                // The uid is empty only when the room owner's secUid is null and toUid is null or
                // empty, or when the value that wins is itself empty.
                if (uid.isEmpty()) {
                    Logger20.warn(methodName, "JSB room is null")
                    // Failing here with -1 ends action 1 without touching iapOfferIds or the
                    // subscribe session.
                    callback.fail(-1, "jsb to uid is null.")
                } else {
                    // 记录产品ID与Offer ID的映射
                    iapOfferIds[pgcParams.iapId ?: ""] = pgcParams.offerId ?: ""
                    // 创建PGC订阅结果回调
                    val pgcCallback = PgcSubscriptionResultCallback(this, callback)
                    // 获取show_entrance跟踪参数
                    val showEntrance = if (pgcParams.trackInfo?.get("show_entrance") is String) pgcParams.trackInfo?.get("show_entrance") as String else ""
                    // 获取当前上下文
                    val context = this.IBridgeSdkContext?.context
                    // 构建订阅请求参数
                    val subscribeParams = PackageParams(
                        uid = uid,                          // 目标用户ID
                        isVip = pgcParams?.allowCache?.toInt() == 1, // 是否Vip
                        subscribeFrom = pgcParams?.scene?.toInt() ?: 0, // 订阅来源
                        sourcePage = mapSubscribeType(pgcParams?.fromId), // 来源页面
                        templateId = 0,                     // 模板ID
                        giftId = 0,                         // 礼物ID
                        isEntranceForJsb = true,            // 是否为jsb入口
                        subscriptionType = SubscriptionType.NORMAL_SUBSCRIPTION, // 普通订阅
                        skuId = null,                       // SKU ID
                        ctxContext = context,               // 上下文
                        subscriptionCallback = pgcCallback, // 结果回调
                        trackParams = null,                 // 跟踪参数
                        isJSBSubscribeInEntrance = false,   // 是否为jsb入口订阅
                        isHideEntrance = false,             // 是否隐藏入口
                        lynxLoadApiTime = null,             // Lynx加载时间
                        showEntrance = showEntrance         // 展示入口
                    )
                    // 发起PGC订阅
                    (subscribeServiceProvider.getValue() as IapSubscribeManager?)?.getSession()?.attachCallback(subscribeParams)
                }
            }
            // Action 2 is the purchase path: logging, account precheck, discount bookkeeping, then
            // order submission.
            pgcParams?.action?.toInt() == 2 -> { // 下单订阅
                // 获取show_entrance跟踪参数
                val showEntrance = if (pgcParams?.trackInfo?.get("show_entrance") is String) pgcParams?.trackInfo?.get("show_entrance") as String else ""
                // 上报订阅点击埋点
                if (subscribeServiceGetter.getValue() != null) {
                    // Only the exact string "auto_sub" counts as auto subscription; any other
                    // subscribeType, including "", logs the normal type.
                    val isAutoSub = subscribeType == "auto_sub"
                    val event = LiveEventFactory.createEvent("livesdk_subscription_tpl_page_sub_click")
                    // putValue takes the value first and the key second, so here "1" is stored
                    // under is_from_pgc_subscription.
                    event.putValue("1", "is_from_pgc_subscription")
                    event.putValue(showEntrance, "show_entrance")
                    event.putValue(PgcLogger.resolveLogType(isAutoSub), "type")
                    event.putValue(System.currentTimeMillis(), "time_stamp_milli")
                    // The event is sent only when subscribeServiceGetter yields a non-null value;
                    // the order flow below runs either way.
                    event.eventLogger()
                }
                // 组装订单请求参数
                val extra4 = HashMap<String, String?>()
                // Replaces any trackParams left from an earlier call with the stringified
                // trackInfo, or with an empty map when trackInfo is null.
                trackParams = if (pgcParams?.trackInfo != null) {
                    pgcParams?.trackInfo?.stringifyValues()?.toMutableMap()?.toMutableMap() ?: mutableMapOf()
                } else {
                    mutableMapOf()
                }
                val orderSource = pgcParams?.orderSource
                // A missing or non-numeric orderSource falls back to 1; "3" stays "3" and "abc"
                // becomes "1".
                val orderSourceInt = orderSource?.toIntOrNull() ?: 1
                extra4["order_source"] = orderSourceInt.toString()
                val packageId = pgcParams?.packageId ?: ""
                // The literal text "null" is treated as no package, so package_id becomes "" for
                // it.
                extra4["package_id"] = if (packageId != "null") packageId else ""
                // extraLogPb is serialized to JSON with the shared Gson; absent, the key holds "".
                extra4["extra_log_pb"] = if (pgcParams?.extraLogPb != null) GsonProtectorUtils.toJson(GsonHolder4.getGson(), pgcParams?.extraLogPb) else ""
                // The room is read again here; when it is null the room_id key is simply left out
                // of extra4.
                val logRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
                if (logRoom != null) {
                    extra4["room_id"] = logRoom.id.toString()
                }
                val logParams = HashMap<String, Any?>()
                logParams["type"] = PgcLogger.resolveLogType(subscribeType == "auto_sub")
                logParams["order_id"] = ""
                logParams["source"] = "normal_sub"
                logParams["show_entrance"] = showEntrance
                // logParams takes the room id from the first read at the top of handle, or "" when
                // there was no room.
                logParams["room_id"] = roomSetting?.id ?: ""
                // 调用订阅服务
                val subscribeService = ServiceLocator26.getService(ISubscribeService::class.java)
                subscribeService.Hv()
                // 判断用户场景
                val specialScene = PgcSubscriptionCache.resolveSpecialScene(pgcParams?.toUid ?: "", pgcParams?.packageId ?: "", false)
                // 若存在 offerToken 且为特殊渠道，弹出错误提示
                if (pgcParams?.offerToken.hasText()) {
                    // The precheck scene only blocks the order when an offer token is present; any
                    // other scene lets the order continue.
                    if (specialScene == SpecialScene.INCORRECT_GP_ACCOUNT ||
                        specialScene == SpecialScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT ||
                        specialScene == SpecialScene.INCORRECT_PAYMENT_CHANNEL ||
                        specialScene == SpecialScene.INCORRECT_PRECHECK_UNKNOWN
                    ) {
                        val fragmentManager = ActivityUtils4.getFragmentManager(this.IBridgeSdkContext?.context, false)
                        // Without a fragment manager no package sheet opens, but the failure below
                        // is still reported.
                        if (fragmentManager != null) {
                            ServiceLocator26.getService(ISubscribeService::class.java).Hv()
                            val anchorName = pgcParams?.anchorName ?: ""
                            SubPackageLauncher.openSubPackage(fragmentManager, anchorName, specialScene)
                        }
                        // Code -801 with an empty PayResultModel signals the blocked account, and
                        // the return skips order submission.
                        callback.onFailure(-801, "", ModelFactory.create(PayResultModel::class.java, null))
                        return
                    }
                }
                // 获取优惠信息
                var templateInfo: TemplateInfo? = null
                // Flattens the product details of every package into one list of non-null template
                // infos.
                val templateInfoList = productDetailsByPackage?.values?.let { collection ->
                    collection.toList().flatten().mapNotNull { it.templateInfo }
                }
                // The first template with an equal iapId wins, so a duplicate iapId in several
                // packages resolves by map iteration order.
                val matchedTemplate = templateInfoList?.firstOrNull { it?.iapId == pgcParams?.iapId }
                templateInfo = matchedTemplate
                // When nothing matches, applyOfferInfo receives null.
                PgcOfferDiscountHelper.applyOfferInfo(templateInfo?.offerInfo)
                val discountCount = if (templateInfoList == null) {
                    "0"
                } else {
                    // Counts distinct packages that carry a custom-promotion discount, with
                    // missing offer fields read as 0; templates from "p1", "p1" and "p2" that all
                    // qualify give "2".
                    templateInfoList.filter { template ->
                        CampaignType.fromValue(template.offerInfo?.campaignType ?: 0L) == CampaignType.CUSTOM_PROMOTION &&
                        OfferType.fromValue(template.offerInfo?.offerType ?: 0L) == OfferType.DISCOUNT
                    }.map { it.packageId }.toSet().size.toString()
                }
                PgcOfferDiscountHelper.packageQuantity = discountCount
                // The discount values are copied from the helper into trackParams after
                // packageQuantity is set, so both reflect this call.
                trackParams["auto_discount_1m"] = PgcOfferDiscountHelper.autoDiscount
                trackParams["auto_discount_package_quantity_1m"] = PgcOfferDiscountHelper.packageQuantity
                // 构建订单请求
                val activityRef = WeakReference(this.IBridgeSdkContext?.activity)
                // The constructor's extra4 receives trackParams, and iapClientParams is looked up
                // with the raw packageId, so a "null" package id looks up the key "null".
                val orderRequest = PgcOrderRequest(
                    activityRef = activityRef,
                    packageId = if (pgcParams?.packageId == "null") "" else (pgcParams?.packageId ?: ""),
                    needOpenOnboarding = pgcParams?.needOpenOnboarding ?: false,
                    isAutoSub = subscribeType == "auto_sub",
                    anchorId = pgcParams?.toUid ?: "",
                    isFromUnSubEmail = pgcParams?.fromId == "sub_change_price_email",
                    subscribeType = subscribeType,
                    sourcePage = mapSubscribeType(pgcParams?.fromId),
                    iapId = pgcParams?.iapId ?: "",
                    iapClientParams = productDetailsByPackage?.get(packageId)?.firstOrNull()?.subscriptionProductDetail?.iapClientParams.toString(),
                    orderId = null,
                    extra4 = trackParams
                )

                // These fields are set after construction and must all be in place before
                // submitOrder below reads the request.
                orderRequest.entrance = showEntrance
                // A missing createContractIntent becomes 0, as does a missing subCircle on the
                // next line.
                orderRequest.contractIntent = pgcParams?.createContractIntent?.toInt()?.toInt() ?: 0
                orderRequest.subCircle = pgcParams?.subCircle?.toInt() ?: 0
                orderRequest.logParams = logParams
                orderRequest.templateId = pgcParams?.productId ?: ""
                orderRequest.skuName = pgcParams?.skuName ?: ""
                // extraParams4 gets the local map with order_source, package_id, extra_log_pb and
                // room_id, which is separate from the trackParams passed as extra4.
                orderRequest.extraParams4 = extra4
                orderRequest.offerId = pgcParams?.offerId ?: ""
                // offerToken and offerId default to "" when absent, matching the hasText test
                // above.
                orderRequest.offerToken = pgcParams?.offerToken ?: ""

                // 设置下单回调
                orderRequest.callback = IapPgcCallback(this, callback, packageId)

                // 发起订单请求
                (subscribeServiceProvider.getValue() as IapSubscribeManager?)?.let { manager ->
                    manager.getSession()?.submitOrder(orderRequest)
                }
            }

            // Action 3 recovers a subscription by fetching its entrance; the result goes to
            // pendingCallback.
            pgcParams?.action?.toInt() == 3 -> {
                // Rebuilds trackParams from trackInfo the same way as action 2, discarding the
                // previous map.
                trackParams = if (pgcParams?.trackInfo != null) pgcParams?.trackInfo?.stringifyValues()?.toMutableMap()?.toMutableMap() ?: mutableMapOf() else mutableMapOf()
                val pendingCallback = IapPgcCallbackSimple(this, callback)
                val logParams = HashMap<String, Any?>()
                logParams["type"] = PgcLogger.resolveLogType(subscribeType == "auto_sub")
                logParams["order_id"] = ""
                // Marks these log parameters as the recover path, where action 2 uses
                // "normal_sub".
                logParams["source"] = "recover_sub"
                logParams["show_entrance"] = if (pgcParams?.trackInfo?.get("show_entrance") is String) pgcParams?.trackInfo?.get("show_entrance") as String else ""
                logParams["room_id"] = roomSetting?.id ?: ""
                // 优惠券处理逻辑
                val templateInfoList = productDetailsByPackage?.values?.let { collection ->
                    collection.toList().flatten().mapNotNull { it.templateInfo }
                }
                val matchedTemplate = templateInfoList?.firstOrNull { it?.iapId == pgcParams?.iapId }
                // 获取show_entrance跟踪参数
                val showEntrance = pgcParams?.trackInfo?.get("show_entrance") as? String ?: ""
                // 准备参数
                val context = this.IBridgeSdkContext?.activity
                val anchorId = pgcParams?.toUid ?: ""
                // The subscription callback inside the params does nothing, so the outcome reaches
                // the bridge only through pendingCallback.
                val simpleCallback = NoOpPgcSubscriptionCallback()
                val subscriptionType = SubscriptionType.UNKNOWN
                val sourcePage = pgcParams?.scene?.toInt() ?: 0
                // This local shadows the field and holds the map just assigned above.
                val trackParams = this.trackParams
                // Unlike action 2, the package id is not normalized here, so the text "null"
                // passes through as skuId.
                val skuId = pgcParams?.packageId ?: ""
                val isShowBubble = ServiceLocator26.getService(IHostSubscription::class.java).pf2()
                // The source page is fixed to "recover_sub" instead of going through
                // mapSubscribeType, and isEntranceForJsb is false, unlike action 1.
                val subscriptionParams = PackageParams(
                    uid = anchorId,
                    isVip = false,
                    subscribeFrom = sourcePage,
                    sourcePage = "recover_sub",
                    giftId = 0L,
                    templateId = 0L,
                    isEntranceForJsb = false,
                    subscriptionType = subscriptionType,
                    skuId = skuId,
                    ctxContext = context,
                    subscriptionCallback = simpleCallback,
                    trackParams = trackParams,
                    isJSBSubscribeInEntrance = false,
                    isHideEntrance = isShowBubble,
                    lynxLoadApiTime = null,
                    showEntrance = showEntrance
                )
                (subscribeServiceProvider.getValue() as IapSubscribeManager?)?.getLiveSession()?.fetchEntrance(subscriptionParams, pendingCallback)
            }

            pgcParams?.action?.toInt() == 5 -> {
                // 获取场景参数
                val sceneParams = pgcParams?.scene
                // A null scene does nothing and leaves the callback uncalled.
                if (sceneParams != null) {
                    val sceneValue = sceneParams.toInt()
                    // 遍历所有可能的场景类型
                    for (schedule in SubscribeSceneType.values()) {
                        // Scans the enum constants for the first whose value equals the scene;
                        // with no match the loop ends and the callback is not called.
                        if (schedule.value == sceneValue) {
                            // 获取订阅服务
                            val subscribeService = ServiceLocator26.getService(ISubscribeService::class.java as Class<ISubscribeService>)
                            // 通知订阅服务
                            subscribeService.fh()
                            // 获取当前上下文
                            val activity = this.IBridgeSdkContext?.activity
                            // 触发应用内消息
                            SubscribeUtils2.triggerInAppMessage(activity, schedule)
                            // The return stops at the first matching constant, so at most one
                            // in-app message is triggered per call.
                            return
                        }
                    }
                }
            }

            pgcParams?.action?.toInt() == 4 -> {
                val coroutineScope = CoroutineDispatchers.mainDispatcher
                // A fresh IO-dispatched scope is created on every action 4 call.
                val ioCoroutineScope = CoroutineScopeFactory2.create(IoDispatcher.dispatcher)

                // The block receives this instance and the callback, so completing the bridge call
                // is left to that block.
                CoroutineLauncher6.launch(ioCoroutineScope, null, null, PgcBridgeCoroutineBlock(this, callback, null), 3)
            }
        }
    }

}
