/*
 * Builds and sends one "livesdk_gift_send_click" analytics event each time the click handler is
 * invoked with a send type and a count. The constructor holds the panel state for one send: the
 * gift id, featured and frequently used id lists, goal info, the room, and extra parameter maps.
 * invoke gathers data in three stages. First it fills a flat map of string values and hands it to
 * TrackParamsFiller together with the panel snapshot. Next it fills three JSON objects through
 * ComboEventReporter, and finally it adds those groups plus many single values read from
 * GiftManager, the wallet, interact and fans club services, and link-mic helpers before calling
 * report. Nothing is kept between calls, because each invocation creates a fresh map and a fresh
 * event builder.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.text.u
import org.json.JSONObject

/**
 * Works as a (sendType, count) -> Unit callback. The constructor values are fixed for the life of
 * the object, while the gift's price, lock state and wallet state are looked up again on every
 * invoke.
 */
class GiftSendClickEvent(
    val giftId: Long?,
    val analytics: Analytics3,
    val isQuickSend: Boolean,
    val isAnimationGift: Boolean,
    val enterFrom: String?,
    val showType: String?,
    val pkTaskTypeNum: Int,
    val tabId: Int?,
    val recommendInfo: String?,
    val giftPosition: Int?,
    val requestPanelId: String?,
    val sendContext: GiftPanelSnapshot,
    val dataChannel: DataChannel,
    val paramsProvider: GiftSeriesMonitorParams,
    val colorId: Long?,
    val room: Room?,
    val frequentlyUsedGiftIds: List<Long>?,
    val goalGiftInfo: GoalGetInfo?,
    val userLevel: Int,
    val fansClubLevel: Long,
    val extraTrackParams: Map<String, String>,
    val currentMode: GiftMode2?,
    val skinId: Long?,
    val textId: Long?,
    val manualFeaturedGiftIds: List<Long>?,
    val trackParams: Map<String, String>,
    val autoFeaturedGiftIds: List<Long>?,
    val customParams: Map<String, Any>?
) : Function2<String, Int, Unit> {

    override fun invoke(sendType: String, count: Int) {
        val params = hashMapOf<String, Any>()
        // A null giftId becomes 0L for the lookups below. The "gift_id" param still uses the
        // nullable giftId, so a null id is written as the text "null".
        val currentGiftId = giftId ?: 0L
        val gift = GiftLookup.findGift(currentGiftId)
        val isUnlockGift = Analytics3.isUnlockGift(gift)
        // An unlock gift whose id is in analytics.newUnlockGiftIds gives newLockType 1. An unlock
        // gift not in that set gives 0, and any other gift gives -1.
        val unlockTypeEnabled = Analytics3.isUnlockGift(gift) && analytics.newUnlockGiftIds.contains(giftId)
        val unlockTypeKnown = Analytics3.isUnlockGift(gift) && !analytics.newUnlockGiftIds.contains(giftId)
        // 1: unlock gift in the new-unlock set, 0: unlock gift outside it, -1: not an unlock gift
        val newLockType = if (unlockTypeEnabled) 1 else if (unlockTypeKnown) 0 else -1
        params["is_quick_send"] = if (isQuickSend) "1" else "0"
        params["has_tip"] = if (TipSettings.hasTip) "1" else "0"
        params["gift_type"] = sendType
        params["gift_value_type"] = if (isAnimationGift) "animation_gift" else "non_animation_gift"
        params["combo_cnt"] = count.toString()
        params["gift_cnt"] = count.toString()
        params["gift_id"] = giftId.toString()
        // If the gift is not found, the price is "0". consume_amount is price times count, so a
        // 30-diamond gift sent with count 5 reports "150".
        params["gift_price"] = if (gift != null) gift.diamondCount.toString() else "0"
        params["consume_amount"] = ((if (gift != null) gift.diamondCount else 0) * count).toString()
        // An empty enterFrom is reported as "icon".
        params["gift_enter_from"] = if (StringUtils7.isEmpty(enterFrom)) "icon" else enterFrom ?: ""
        params["send_gift_scene"] = LinkMicUtils2.getSendGiftScene().desc
        params["show_type"] = showType ?: ""
        // Gifts of type 4 are relabelled "sticker_gift", replacing the animation label set
        // earlier. All other gifts keep the animation or non-animation label.
        if (gift != null && gift.type == 4) {
            params["gift_value_type"] = "sticker_gift"
        } else {
            params["gift_value_type"] = if (isAnimationGift) "animation_gift" else "non_animation_gift"
        }
        params["special_gift"] = Analytics3.getSpecialGiftType(gift, "")
        params["pk_task_type_num"] = pkTaskTypeNum.toString()
        params["tab_name"] = LiveTrackParams.getTabName(tabId, "")
        params["is_first_screen"] = if (FirstScreenState.INSTANCE.isFirstScreen) "first_screen" else "other_screen"
        // A null or empty recommendInfo is sent as the empty JSON object "{}".
        params["recommend_info"] = if (recommendInfo != null && recommendInfo.isNotEmpty()) recommendInfo else "{}"
        params["gift_position"] = (if (giftPosition != null) giftPosition else 0).toString()
        params[Analytics3.extraSwitchKey] = if (Analytics3.isExtraSwitchOn()) "1" else "0"
        params["page_position"] = ""
        val giftManager = GiftManager.inst()
        val repository = GiftRepositoryHolder.repository
        params["tab_position"] = giftManager.getTabLocation(repository.selectedTab).toString()
        // When the gift is missing, the price passed to the exchange checks is -1 and the id falls
        // back to 0L.
        val exchangeParam = LiveExchangeParam(
            null,
            if (gift != null) gift.diamondCount else -1,
            giftId ?: 0L
        )
        // The exchange flags come from ExchangeHandler checks on exchangeParam. The service lookup
        // and javaClass call in this chain do not feed into the result.
        val isAnchorExchange = ServiceLocator26.getService(IWalletService::class.java).walletExchange()
            .javaClass.let { ExchangeHandler.canAnchorExchange(null, exchangeParam, null) }
        val isUgExchange = ServiceLocator26.getService(IWalletService::class.java).walletExchange()
            .javaClass.let { ExchangeHandler.canUgExchange(null, exchangeParam, null) }
        params["is_anchor_exchange"] = if (isAnchorExchange) "1" else "0"
        // The auto flags are "1" only when the wallet's auto-exchange setting is on and the
        // matching exchange check above also passed.
        params["is_auto_anchor"] = if ((ServiceLocator26.getService(IWalletService::class.java).walletExchange() as WalletExchange).isAutoAnchorExchange() && isAnchorExchange) "1" else "0"
        params["is_ug_exchange"] = if (isUgExchange) "1" else "0"
        params["is_auto_ug"] = if ((ServiceLocator26.getService(IWalletService::class.java).walletExchange() as WalletExchange).isAutoUgExchange() && isUgExchange) "1" else "0"
        val global = DataChannelGlobal.INSTANCE
        global.get(SettingGDY::class.java)
        // live_type stays null when the room setting holds no room or the room has no stream type.
        // Otherwise the stream type is mapped through LiveTypeMapper.
        val streamTypeString = (global.get(RoomSetting::class.java) as Room?)
            ?.streamType
            ?.let { LiveTypeMapper.getLiveType(it) }
        // When no position info resolves for this gift and panel, the force-insert fields default
        // to 0 and -1L, the literal string "null" for source and country, and 0 for the actual
        // position.
        val giftPositionInfo = GiftPositionResolver.resolve(currentGiftId, requestPanelId)
        val forceInsertEnabled = if (giftPositionInfo != null) giftPositionInfo.forceInsert else 0
        val forceInsertPriority = if (giftPositionInfo != null) giftPositionInfo.forceInsertPriority else -1L
        val forceInsertSource = if (giftPositionInfo != null) giftPositionInfo.forceInsertFrom else "null"
        val forceInsertCountry = if (giftPositionInfo != null) giftPositionInfo.arenaCountry else "null"
        params["actual_gift_position"] = (if (giftPositionInfo != null) giftPositionInfo.actualPosition else 0).toString()
        TrackParamsFiller.fill(sendContext, params)
        val comboParams = JSONObject()
        val roomInfo = JSONObject()
        val userInfo = JSONObject()
        // The same timestamp source is reused later for the duration and timestamp fields, while
        // System.currentTimeMillis gives the wall-clock time. Gift fields are only added when the
        // gift was found.
        ComboEventReporter.putTimeParams(comboParams, userInfo, TimeUtils5.currentTime(), System.currentTimeMillis())
        if (gift != null) {
            ComboEventReporter.putGiftParams(gift, 0L, comboParams, userInfo)
        }
        ComboEventReporter.putRoomParams(comboParams, roomInfo, gift)
        val fansClubInfo = ServiceLocator26.getService(IFansClubService::class.java).getFansClubInfo()
        // Defaults to "no_fan_club" when there is no fans club info or the fans level is 0.
        // Otherwise levelStatus 1 maps to "active", 2 to "inactive", and any other value to
        // "no_fan_club".
        var fansClubStatus = "no_fan_club"
        if (fansClubInfo != null && fansClubInfo.fansLevel != 0L) {
            fansClubStatus = when (fansClubInfo.levelStatus) {
                1 -> "active"
                2 -> "inactive"
                else -> "no_fan_club"
            }
        }
        // The groups are added in this order: game tags, series monitor params, the three JSON
        // objects, then the flat params map, followed by the base params.
        val eventBuilder = LiveEventFactory.createEvent("livesdk_gift_send_click")
        eventBuilder.putAllParams(GameTagParams.buildGameTagParams(dataChannel))
        eventBuilder.putAllParams(paramsProvider.toMap())
        eventBuilder.putOrgJsonObject(comboParams)
        eventBuilder.putOrgJsonObject(userInfo)
        eventBuilder.putOrgJsonObject(roomInfo)
        eventBuilder.putAllParams(params)
        LiveTrackParams.appendBaseParams(eventBuilder)
        val strategyProvider = GiftClientAiHelper.getStrategyProvider()
        // Falls back to an empty string when there is no strategy provider or it has no event for
        // this gift.
        val strategyEvent = if (strategyProvider != null) strategyProvider.getStrategyEvent(currentGiftId) ?: "" else ""
        // putValue takes the value first and the key second, here and in every call below.
        eventBuilder.putValue(strategyEvent, "livesdk_strategy_data_realtime")
        eventBuilder.putValue(GiftConfig3.fetchGiftListFrom, "fetch_giftlist_from")
        eventBuilder.putAllParams(GiftManager.inst().findGiftById(currentGiftId)?.trackerParams)
        val selectedAutoIds = autoFeaturedGiftIds
        val selectedManualIds = manualFeaturedGiftIds
        // The enter URL source is only added when it is non-empty, and the enter gift id only when
        // it is non-zero.
        if (!StringUtils7.isEmpty(EnterParams4.getEnterUrlSource())) {
            eventBuilder.putValue(EnterParams4.getEnterUrlSource(), "enter_url_source")
        }
        if (EnterParams4.getEnterGiftId() != 0L) {
            eventBuilder.putValue(EnterParams4.getEnterGiftId().toString(), "enter_gift_id")
        }
        // The auto list is checked first. A gift in both the auto and manual lists is reported as
        // "autofill". A gift in neither gets the string "null" and 0.
        if (ListUtils17.contains(selectedAutoIds, giftId)) {
            eventBuilder.putValue("autofill", "featured_gift_type")
            eventBuilder.putValue(1, "is_featured_gift")
        } else if (ListUtils17.contains(selectedManualIds, giftId)) {
            eventBuilder.putValue("manual_selection", "featured_gift_type")
            eventBuilder.putValue(1, "is_featured_gift")
        } else {
            eventBuilder.putValue("null", "featured_gift_type")
            eventBuilder.putValue(0, "is_featured_gift")
        }
        eventBuilder.putValue(ServiceLocator26.getService(IInteractService::class.java).isRevenueShare(dataChannel), "is_revenue_share")
        eventBuilder.putValue(ServiceLocator26.getService(IInteractService::class.java).getMultiTool(), "multi_tool")
        // Both durations below are differences from the same time source, against the repository's
        // panel show time and last click time.
        eventBuilder.putValue(TimeUtils5.currentTime() - repository.panelShowTime, "from_panel_show_duration")
        // The notification type and request id are filled only when the u.LJIJ check of enterFrom
        // against "gift_guide_bubble" passes. Otherwise both are empty strings.
        eventBuilder.putValue(if (u.LJIJ(enterFrom, "gift_guide_bubble", false)) enterFrom else "", "notification_type")
        eventBuilder.putValue(if (EnterParams4.getUserSource() == "portal") "1" else "0", "is_portal_user")
        eventBuilder.putValue(if (u.LJIJ(enterFrom, "gift_guide_bubble", false)) GuideStateHolder2.requestId else "", "notification_request_id")
        eventBuilder.putValue(if (GiftManager.inst().isDynamicGift(currentGiftId)) "1" else "0", "dynamic_preview")
        // Set to 1 only when the gift's sub info has lock type 2.
        eventBuilder.putValue(if (gift != null && gift.giftSubInfo != null && gift.giftSubInfo.mLockType == 2) 1 else 0, "is_event_lock_gift")
        val colorInfos = gift?.colorInfos ?: emptyList()
        // A gift with at least one color info is tagged "color_gift". Otherwise the property is an
        // empty string.
        eventBuilder.putValue(if (colorInfos.isNotEmpty()) "color_gift" else "", "gift_property")
        eventBuilder.putValue(tabId, "tab_id")
        // A null tabId is looked up as -1.
        eventBuilder.putValue(GiftManager.inst().getTabLocationByType(tabId ?: -1, true), "tab_location")
        eventBuilder.putValue(colorId, "color_id")
        eventBuilder.putValue(ImageResolver.getResourceId(gift), "resource_id")
        eventBuilder.putValue(repository.guideFrom, "guide_from")
        eventBuilder.putValue(requestPanelId, "request_panel_id")
        eventBuilder.putValue(GiftConfig3.dialogRequestId, "gift_dialog_request_id")
        eventBuilder.setChannelGlobals()
        eventBuilder.setAdInfo(DurationHelper.getDuration("user_live_duration"))
        eventBuilder.putValue(Analytics3.getGiftLockType(gift), "gift_lock_type")
        eventBuilder.putValue(TimeUtils5.currentTime(), "timestamp")
        eventBuilder.putValue(ServiceLocator26.getService(IRoomFunctionService::class.java).getCurrentRoomId(), "poll_id")
        // Set to 1 only when the room, its owner and the owner's subscribed flag are all present
        // and true.
        eventBuilder.putValue(if (room != null && room.owner != null && room.owner.isSubscribed) 1 else 0, "is_subscription")
        eventBuilder.putValue(if (GiftManager.inst().isPollGift(currentGiftId)) 1 else 0, "is_effective_poll_gift")
        eventBuilder.putValue(if (DisplayUtils3.isPortrait()) "portrait" else "landscape", "room_orientation")
        eventBuilder.putValue(FrequentGiftUtils.getFrequentlyUsedFlag(currentGiftId, frequentlyUsedGiftIds), "is_frequently_used_gift")
        // The area flag needs a list with more than one id. With a one-element list it is 0 even
        // when that id matches, while is_frequently_used_gift above still uses the flag.
        eventBuilder.putValue(
            if (frequentlyUsedGiftIds != null && !frequentlyUsedGiftIds.isEmpty() && frequentlyUsedGiftIds.size > 1)
                FrequentGiftUtils.getFrequentlyUsedFlag(currentGiftId, frequentlyUsedGiftIds)
            else
                0,
            "is_in_frequently_used_gift_area"
        )
        eventBuilder.putValue(TimeUtils5.currentTime() - repository.lastClickTime, "click_duration")
        eventBuilder.putValue(if (goalGiftInfo != null && goalGiftInfo.isSubGoalInProgress(giftId)) "1" else "0", "is_goal_gift")
        eventBuilder.putValue(goalGiftInfo?.goalType ?: "", "goal_type")
        // Without goal info the position is reported as "-1".
        eventBuilder.putValue((if (goalGiftInfo != null) goalGiftInfo.getPosition(currentGiftId) else -1).toString(), "corresponding_position")
        eventBuilder.putValue(Analytics3.isGiftGalleryGift(gift), "is_gift_gallery_gift")
        eventBuilder.putValue(Analytics3.isGiftHubGift(gift), "is_gifthub_gift")
        eventBuilder.putValue(GalleryUtils.isTitleGifter(gift), "is_title_gifter")
        eventBuilder.putValue(forceInsertEnabled, "is_force_insert_gift")
        eventBuilder.putValue(forceInsertPriority, "force_insert_priority")
        eventBuilder.putValue(forceInsertSource, "force_insert_from")
        eventBuilder.putValue(fansClubStatus, "fan_club_status")
        eventBuilder.putValue(forceInsertCountry, "force_insert_gift_arena_country")
        eventBuilder.putValue(userLevel, "user_level")
        eventBuilder.putValue(fansClubLevel, "fans_club_level")
        eventBuilder.putValue(LiveTrackParams.getFansClubStatus(), "fans_status")
        eventBuilder.putValue(Analytics3.isFromFansTaskPage(enterFrom, analytics.fansTaskSource), "from_fans_task_page")
        eventBuilder.putAllParams(extraTrackParams)
        eventBuilder.putAllParams(repository.extraLogParams)
        // unlock_level is added only for unlock gifts and may be null if the gift has no sub info.
        if (isUnlockGift) {
            eventBuilder.putValue(gift?.giftSubInfo?.giftLevel, "unlock_level")
        }
        // Leaderboard fields are always fixed to 0 and the not-in-rank value.
        eventBuilder.putValue(0, "is_leaderboard")
        eventBuilder.putValue(LeaderboardRank.NO_IN_RANK.value, "leaderboard_user_rank")
        eventBuilder.putValue(streamTypeString, "live_type")
        eventBuilder.putValue(newLockType, "is_new_unlock")
        eventBuilder.putValue(LinkMicUtils2.getUserTypeName(UserService.getInstance().user().getCurrentUser()), "user_type")
        // Reported as "1" when the in-room link holder counts at least one guest.
        eventBuilder.putValue(if (LinkInRoomDataHolder.getInstance().guestCount > 0) "1" else "0", "is_guest_connection")
        eventBuilder.putValue(InteractLazyHolder.getInstance().getLinkerMode().toString(), "linker_mode")
        RechargeHelper.prepare()
        eventBuilder.putValue(if (FirstRechargeConfig.isFirstCharge()) "1" else "0", "is_first_recharge")
        // has_coin is "1" for any positive coin balance. A balance of 0 gives "0".
        eventBuilder.putValue(if (GiftWalletHelper.getCoinBalance() > 0L) "1" else "0", "has_coin")
        eventBuilder.putValue(if (GiftWalletHelper.hasExchangeableCoins()) "1" else "0", "can_exchange")
        eventBuilder.putValue(if (LinkMicUtils2.isLinkMicEnabled()) "1" else "0", "is_match_item")
        eventBuilder.putValue(if (LinkMicUtils2.isAutoAcceptEnabled()) "1" else "0", "is_match_item_user")
        eventBuilder.putValue(currentMode?.description, "current_mode")
        eventBuilder.putValue(skinId, "skin_id")
        eventBuilder.putValue(textId, "text_id")
        eventBuilder.putValue("gift_panel", "gift_sent_from")
        eventBuilder.putValue(if (GiftManager.inst().isPreviouslySentGift(giftId)) "1" else "0", "is_previously_sent_gift")
        eventBuilder.putAllParams(Analytics3.getCommonParams())
        AnalyticsExtras.appendParams(eventBuilder, dataChannel)
        // The match fields are added only for "manual_pk" matches. match_status is "pk_phase"
        // during the PK phase and "punish" otherwise, followed by the match log params and the PK
        // id.
        if (LinkMicUtils2.getMatchType() == "manual_pk") {
            if (LinkMicUtils2.isPkPhase()) {
                eventBuilder.putValue("pk_phase", "match_status")
            } else {
                eventBuilder.putValue("punish", "match_status")
            }
            eventBuilder.putAllParams(LinkMicUtils2.getMatchLogParams())
            eventBuilder.putValue(LinkMicUtils2.getPkId(), "pk_id")
        }
        GiftRecipientHolder.addRecipientReportParams(eventBuilder)
        // Multi-stream params are added only when a room was passed in.
        if (room != null) {
            eventBuilder.putAllParams(room.multiStreamLogParams)
        }
        // A gift with no entry in the light progress map is reported as the string "null".
        val lightProgressValue = GalleryUtils.lightProgressMap.get(giftId) ?: "null"
        eventBuilder.putValue(lightProgressValue, "gift_light_progress")
        LinkMicUtils2.reportLinkMicParams(eventBuilder, GiftRecipientHolder.getRecipient()?.id)
        eventBuilder.putValue(manualFeaturedGiftIds, "featured_gift_id_set")
        ViewerWishesReporter.addWishParams(eventBuilder, true, currentGiftId)
        ViewerWishesReporter.addGiftGameParams(eventBuilder, gift, currentGiftId)
        // Each custom entry is put under its own key, with no filtering.
        if (customParams != null) {
            for ((key, value) in customParams.entries) {
                eventBuilder.putValue(value, key)
            }
        }
        // livesdk_strategy_data falls back to "{}" when the gift or its strategy event is missing
        // or empty.
        eventBuilder.putValue(LiveTrackParams.hasNonEmptyList(gift?.strategyEvent), "is_activity")
        eventBuilder.putValue(
            if (gift != null && gift.strategyEvent != null && gift.strategyEvent.length > 0) gift.strategyEvent else "{}",
            "livesdk_strategy_data"
        )
        // The local currency flag is "1" or "0", based on LocalCurrencyGiftHelper's check for this
        // gift id.
        if (LocalCurrencyGiftHelper.shouldDisplayLocalCurrency(giftId)) {
            eventBuilder.putValue("1", "is_display_local_currency")
        } else {
            eventBuilder.putValue("0", "is_display_local_currency")
        }
        LiveTrackParams.appendCommonParams(eventBuilder)
        eventBuilder.putValue(LiveTrackParams.getGiftSubtype(gift), "gift_subtype")
        // trackParams is the last group added before report sends the event.
        eventBuilder.putAllParams(trackParams)
        eventBuilder.report()
    }
}
