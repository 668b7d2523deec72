/*
 * Sends one livesdk_recharge_pay event each time a result comes in. It first merges the incoming
 * map and the config's extraParams into the map returned by the view model's trackingParams. It
 * then builds logParams from the config, the selected diamond, the data channel and services, and
 * adds the match, common, source and tracking-data params to it. Last, it adds the param groups to
 * the event in a fixed order, with the data channel and room duration params, and sends it.
 */
package app.ui

import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel

/**
 * Merges the given params into the view model's tracking params and reports the
 * `livesdk_recharge_pay` event.
 */
class RechargePayTracker(
    @JvmField val model: RechargeViewModel,
) : ResultCallback85 {

    /**
     * The incoming map is put first and the config extraParams second, so on a duplicate key the
     * config value wins. A null map is skipped.
     */
    override fun onResult(map: HashMap<String, String>?) {
        val params = model.trackingParams
        if (map != null) {
            params.putAll(map)
        }
        val configParams = model.config.extraParams
        if (configParams != null) {
            params.putAll(configParams)
        }
        val value = model.selectedDiamondLiveData.value
        val diamondCount = value?.count ?: 0
        val config = model.config
        val channel = model.dataChannel
        val isClickPreview = model.isClickPreview
        val selectedDiamond = model.selectedDiamond
        val listResult = model.rechargeListResult
        // isNewRecommendPackage is used only to build the recommend params below.
        val isNewRecommendPackage = HelperExtensions6.isTrue(listResult?.isNewRecommendPackage())
        val hasExchangeOption = model.hasExchangeOption
        // Exchange is reported as possible only when rechargeMode is exactly 2.
        val canExchange = model.rechargeMode == 2
        val extraParamsProvider = model.extraParamsProvider
        val currentDiamond = model.selectedDiamondLiveData.value
        val extraParams = extraParamsProvider.buildExtraParams(
            currentDiamond != null && currentDiamond.isCustomPrice(), false, true
        )
        val trackingData = model.buildTrackingData(false)?.toParamMap()
        // For example, if both the LiveData package and selectedDiamond have count 70,
        // if_default_package is "1". A null selectedDiamond gives "0", and a missing LiveData
        // value (count 0) matches only a selected diamond whose count is 0.
        val isDefaultPackage = selectedDiamond != null && diamondCount == selectedDiamond.count

        // For a portal user, charge_reason is replaced by "portal". If selectedDiamond is null,
        // call_package and currency become the string "null", because toString is called on a
        // nullable value.
        val logParams = MapFactory.mutableMapOf(
            "request_page" to config.requestPage,
            "charge_reason" to (if (PortalManager.userType() == "portal") "portal" else config.chargeReason),
            "charge_style" to "window",
            "pay_method" to NetworkChecker9.getPayMethod(),
            "recharge_package" to diamondCount.toString(),
            "is_first_recharge" to ExchangeTracker.firstRechargeFlag(),
            "is_first_cash_recharge" to ExchangeTracker.firstCashRechargeFlag(),
            "strategy_task_type" to ExchangeTracker.strategyTaskType(),
            "second_entrance" to config.secondEntrance,
            "timestamp" to TimeUtils.now().toString(),
            "notification_type" to ExchangeTracker.notificationType(config.enterSource),
            "notification_request_id" to ExchangeTracker.notificationRequestId(config.enterSource, config.requestId),
            "is_anchor" to (if (channel != null && channel.getData(UserIsAnchorChannel::class.java) == true) "1" else "0"),
            "is_multi" to ServiceLocator26.getService(ILiveMatchService::class.java).getMultiFlag(),
            "sub_match_type" to ServiceLocator26.getService(ILiveMatchService::class.java).getSubMatchType(),
            "portal_id" to PortalManager.portalId().toString(),
            "is_portal_user" to (if (PortalManager.userType() == "portal") "1" else "0"),
            "panel_type" to (if (config.isRecMainPanel) "rec_main" else "normal"),
            "call_package" to (selectedDiamond?.count).toString(),
            "currency" to (selectedDiamond?.currency).toString(),
            "if_default_package" to (if (isDefaultPackage) "1" else "0"),
            "preview_type" to (if (isClickPreview) "click" else "call"),
            "if_has_exchange_option" to (if (hasExchangeOption) "1" else "0"),
            "can_exchange" to (if (canExchange) "1" else "0"),
            "is_from_switch" to (if (config.isFromSwitch) "1" else "0"),
            "app_store_front" to (ServiceLocator26.getService(IapService::class.java)?.billingCountryCode ?: "")
        )
        // The match log params are put after the built entries, so they replace any entries with
        // the same key. The tracking data put below does the same again.
        logParams.putAll(ServiceLocator26.getService(IInteractService::class.java).getMatchLogParams())
        ExchangeTracker.appendCommonParams(logParams)
        ExchangeTracker.appendSourceParams(config.sourceParams, logParams)
        val packageParams = ExchangeTracker.buildPackageParams(config, diamondCount)
        val globalParams = ExchangeTracker.buildGlobalParams()
        val recommendParams = ExchangeTracker.buildRecommendParams(config, isNewRecommendPackage)
        if (trackingData != null) {
            logParams.putAll(trackingData)
        }

        // The enter-from, gift and orientation params are added first, then the groups in order:
        // logParams, package, global, recommend, the merged tracking params, and the extra params.
        val event = LiveEventFactory.createEvent("livesdk_recharge_pay")
        event.addParam(GiftSourceMapper.toEnterFrom(config.enterSource), "gift_enter_from")
        event.addParam(config.giftSendType, "gift_send_type")
        event.addParam(config.hasGiftSentBefore, "has_gift_sent_before")
        event.addParam(if (DisplayUtils3.isPortrait()) "portrait" else "landscape", "room_orientation")
        event.addParams(logParams)
        event.addParams(packageParams)
        event.addParams(globalParams)
        event.addParams(recommendParams)
        event.addParams(params)
        event.addParams(extraParams)
        event.attachDataChannel(channel)
        event.appendParams(RoomParamProvider.build(null, channel, "user_live_duration"))
        event.send()
    }
}
