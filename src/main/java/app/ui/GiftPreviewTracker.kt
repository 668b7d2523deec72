/*
 * Builds and sends one "livesdk_gift_preview" analytics event each time a gift is previewed in the
 * landscape gift panel. trackGiftPreview reads the panel widget, GiftManager, the global data
 * channel and several located services. Before reporting, it stores a GiftPositionInfo for the
 * gift in GiftPositionResolver.positionMap. It then fills an event builder with keyed values and
 * sends it. After sending, it may fire a separate first-recharge preview report, and the tracker
 * keeps no state of its own beyond the widget reference.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject

/**
 * Holds only the panel widget, and every value is read again on each call, so reports reflect the
 * panel's state at the moment of preview.
 */
class GiftPreviewTracker(
    val panelWidget: LiveNewGiftPanelWidget
) {
    /**
     * tabDesc drives show_type and is_by_user, with null treated like false; a null rawGiftId is
     * looked up as 0; previewPrice is reported unchanged as gift_price.
     */
    fun trackGiftPreview(tabDesc: Boolean?, rawGiftId: Long?, previewPrice: Int) {
        val analyticsInstance = Analytics3.instance
        val widgetDataChannel = panelWidget.dataChannel
        val requestPanelId = panelWidget.pageSessionId
        // true maps to 1, false or null to 0; 1 means the preview came from a call rather than a
        // user click.
        val enterFromCall = if (tabDesc != null) {
            if (tabDesc) 1 else 0
        } else {
            0
        }
        // Every lookup below uses this non-null id, but the first-recharge check at the end uses
        // rawGiftId and is skipped when it is null.
        val giftID = rawGiftId ?: 0L
        val tabIndex = panelWidget.pageIndex
        val giftType = GiftManager.inst().getTabNameByIndex(panelWidget.pageIndex)
        val recommendInfo = panelWidget.giftInfoHelper.getRecommendInfo(rawGiftId ?: 0L, false)
        val tabId = panelWidget.pageIndex
        // Inverted flag: 1 when the widget reports that sending is not possible.
        val disableSend = if (panelWidget.canSendGift()) 0 else 1
        val reportCache = panelWidget.reportCache
        val displayedGiftImages = GiftImageDisplayRegistry.state.displayedGifts
        // Counted as displayed only when indexOfKey finds the id (non-negative index); a null
        // registry gives 0.
        val isImageDisplayed = if (displayedGiftImages != null && displayedGiftImages.indexOfKey(giftID) >= 0) 1 else 0
        val currentMode = panelWidget.giftLiveData?.sortModeData?.value as SortMode?
        val gear = GiftComboManager.getCurrentGoalGift().goal
        val isRevenueShareOnSendGift = ServiceLocator12.locate(IInteractService::class.java).getRevenueShareStatus(panelWidget.dataChannel)
        // A cache entry for this gift marks it as force-inserted; without one, priority is -1 and
        // the text fields hold the literal string "null", not a JSON null.
        val reorderedAnalytics = reportCache?.get(giftID)
        var priority: Long
        var isForceInserted: Int
        var iforceFrom: String
        var giftIDArena: String
        if (reorderedAnalytics != null) {
            priority = reorderedAnalytics.priority
            isForceInserted = 1
            iforceFrom = reorderedAnalytics.fromSource
            giftIDArena = reorderedAnalytics.arenaCountry ?: "null"
        } else {
            priority = -1L
            isForceInserted = 0
            iforceFrom = "null"
            giftIDArena = "null"
        }

        val giftPosition = GiftManager.inst().getGiftPosition(giftID)
        val positionInfo = GiftPositionInfo(giftPosition, requestPanelId, priority, isForceInserted, iforceFrom, giftIDArena)
        // Overwrites any earlier entry for the same gift id, so the map always holds the position
        // info from the latest preview.
        GiftPositionResolver.positionMap[giftID] = positionInfo

        // Position of the gift within its page of eight
        val giftPosition2 = analyticsInstance.giftList?.let { list ->
            var position = 1
            // Each item is read through ListProtector.get and cast to Gift; if the id appears more
            // than once the last match wins, and if it never appears the position stays 1.
            // Example: index 10 gives 10 % 8 + 1 = 3.
            for (i in list.indices) {
                val item = ListProtector.get(analyticsInstance.giftList, i) as Gift
                if (item.id == giftID) {
                    position = (i % 8) + 1
                }
            }
            position
        } ?: 1

        val gift = GiftManager.inst().findGiftById(giftID)
        // Gates both is_new_unlock and the unlock_level value further down.
        var familiarGift = Analytics3.isLockableGift(gift)

        val roomInstance = DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?
        // 0 only for a locked gift whose lock type is not 5
        val isCouponGift = if (gift != null) {
            // Examples: mLock true with lock type 3 gives 0; lock type 5 or mLock false gives 1; a
            // null sub-info or a gift not found gives 1. Reported as is_unlock_level.
            if ((gift.giftSubInfo == null || gift.giftSubInfo.mLockType != 5) && gift.giftSubInfo?.mLock == true) 0 else 1
        } else {
            1
        }

        DataChannelGlobal.INSTANCE.getData(SettingGDY::class.java)
        val roomKey = DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?
        val roomStreamType = roomKey?.getStreamType()
        // live_type is null when there is no room or the room has no stream type.
        val roomStreamTypeName = roomKey?.let {
            roomStreamType?.let { stream -> LiveModeNames.getTrackName(stream) }
        }

        val isGiftUnlockedAndUnique = if (familiarGift) {
            val unlockedSet = analyticsInstance.specialGiftIds
            // 1 when the lockable gift is in specialGiftIds, 0 when it is not; non-lockable gifts
            // report -1.
            if (unlockedSet.contains(giftID)) 1 else if (!unlockedSet.contains(giftID)) 0 else -1
        } else {
            -1
        }

        // The three objects are filled by the ComboEventReporter helpers below and then merged
        // into the event as its flat parameters.
        val logBody = JSONObject()
        val logHeaderBody = JSONObject()
        val commonValuesBody = JSONObject()

        val timestamp = TimeUtils3.getTimestamp()
        val currentUnixTimestamp = System.currentTimeMillis()
        ComboEventReporter.addTimeParams(logBody, commonValuesBody, timestamp, currentUnixTimestamp)
        if (gift != null) {
            // Gift parameters are added only when the id resolves to a known gift; user parameters
            // are added with a possibly null gift.
            ComboEventReporter.addGiftParams(gift, 0L, logBody, commonValuesBody)
        }
        ComboEventReporter.addUserParams(logBody, logHeaderBody, gift)

        val fansClubLevelInfo = ServiceLocator12.locate(IFansClubService::class.java).getFansClubInfo()
        val fansClubLevel = fansClubLevelInfo?.fansLevel ?: 0L

        // putValue takes the value first and the key second throughout.
        val builder = EventFactory.createEvent("livesdk_gift_preview")
        builder.setChannelGlobals()
        builder.putAllParams(GameTagParams.buildGameTagParams(widgetDataChannel))
        builder.setAdInfo(DurationHelper.getDurationParams("user_live_duration"))
        builder.putValue(requestPanelId, "request_panel_id")
        builder.putOrgJsonObject(logBody)
        builder.putOrgJsonObject(commonValuesBody)
        builder.putOrgJsonObject(logHeaderBody)
        // enter_url_source is sent only when non-empty and enter_gift_id only when non-zero, so
        // absent feed context leaves both keys out.
        if (!StringUtils8.isEmpty(FeedRoomStore.getEnterUrlSource())) {
            builder.putValue(FeedRoomStore.getEnterUrlSource(), "enter_url_source")
        }
        if (FeedRoomStore.getEnterGiftId() != 0L) {
            builder.putValue(FeedRoomStore.getEnterGiftId().toString(), "enter_gift_id")
        }
        val multiToolService = ServiceLocator12.locate(IInteractService::class.java).getMultiToolType()
        builder.putValue(multiToolService, "multi_tool")
        val giftEnterFrom = analyticsInstance.enterFrom ?: "icon"
        builder.putValue(giftEnterFrom, "gift_enter_from")
        // pageIndex feeds tab_position (1-based), tab_id (raw) and tab_name; e.g. pageIndex 2
        // reports tab_position 3 and tab_id 2.
        builder.putValue(tabIndex + 1, "tab_position")
        val giftMgrInstance = GiftManager.inst()
        val giftRepositoryInstance = GiftRepositoryHolder.repository
        val isHdGiftEnabled = giftRepositoryInstance.locationParams
        val tabLocation = giftMgrInstance.getTabLocation(isHdGiftEnabled, true)
        builder.putValue(tabLocation, "tab_location")
        builder.putValue(disableSend, "disable_send")
        builder.putValue(LiveTrackParams.getGiftTypeName(tabId, giftType), "tab_name")
        // "1" only when a current goal exists and its sub-goal for this gift is in progress.
        val isGoalGift = if (gear != null) {
            val isSubGoal = gear.isSubGoalInProgress(giftID)
            if (isSubGoal) "1" else "0"
        } else {
            "0"
        }
        builder.putValue(isGoalGift, "is_goal_gift")
        var giftGearType = gear?.goalType ?: ""
        builder.putValue(giftGearType, "goal_type")
        // Same variable reused: without a goal, goal_type is "" and corresponding_position is
        // "-1".
        giftGearType = if (gear != null) gear.getCorrespondingPosition(giftID).toString() else "-1"
        builder.putValue(giftGearType, "corresponding_position")
        builder.putValue(tabId, "tab_id")
        // page_position is the Analytics3 current page plus one.
        builder.putValue(analyticsInstance.currentPage + 1, "page_position")
        builder.putValue(giftID, "gift_id")
        builder.putValue(recommendInfo, "recommend_info")
        builder.putValue(previewPrice, "gift_price")
        builder.putValue(ImageResolver.resolveResourceId(gift), "resource_id")
        builder.putValue(if (enterFromCall != 0) "call" else "click", "show_type")
        builder.putValue(giftPosition2, "gift_position")
        // Fetches a new timestamp rather than reusing the one passed to addTimeParams.
        builder.putValue(TimeUtils3.getTimestamp(), "timestamp")
        val giftDialogRequestId = GiftConfig3.giftDialogRequestId
        builder.putValue(giftDialogRequestId, "gift_dialog_request_id")
        builder.putValue("landscape", "room_orientation")
        val giftModeDesc = GiftPollStore.getCurrentLiveMode().getDesc()
        builder.putValue(giftModeDesc, "send_gift_scene")
        // The GiftManager position is reported as actual_gift_position, separate from the
        // page-of-eight gift_position.
        builder.putValue(giftPosition, "actual_gift_position")
        val sourceId = if (FeedRoomStore.getUserSource() == "portal") "1" else "0"
        builder.putValue(sourceId, "is_portal_user")
        builder.putValue(Analytics3.isGalleryGift(gift), "is_gift_gallery_gift")
        builder.putValue(Analytics3.isGifthubGift(gift), "is_gifthub_gift")
        builder.putValue(GiftHelper.getSponsorStatus(gift), "is_title_gifter")
        val screenInstance = FirstScreenState.instance
        val isFirstScreen = if (screenInstance.isFirstScreen) "first_screen" else "other_screen"
        builder.putValue(isFirstScreen, "is_first_screen")
        val firstScreenKey = Analytics3.firstScreenKey
        val isFirstScreenFlag = if (Analytics3.isFirstScreenFlag()) "1" else "0"
        // The key itself comes from Analytics3.firstScreenKey, so this value's name is decided
        // there.
        builder.putValue(isFirstScreenFlag, firstScreenKey)
        val isDynamicGift = GiftManager.inst().isDynamicGift(giftID)
        val isDynamicGiftId = if (isDynamicGift) "1" else "0"
        builder.putValue(isDynamicGiftId, "dynamic_preview")
        builder.putValue(Analytics3.getSpecialGiftType(gift, "null"), "special_gift")

        val trackParam = GiftManager.inst().findGiftById(giftID)?.trackerParams
        // Looks the gift up again to merge its tracker params; the value is null when the id is
        // unknown.
        builder.putAllParams(trackParam)

        // 1 only when a room is present and its owner reports subscribed.
        val isSubscription = if (roomInstance != null && roomInstance.getOwner()?.isSubscribed() == true) 1 else 0
        builder.putValue(isSubscription, "is_subscription")
        builder.putValue(Analytics3.getGiftLockType(gift), "gift_lock_type")
        // 1 only for lock type 2 whose sub-info is currently not locked; e.g. lock type 2 with
        // mLock false gives 1, with mLock true gives 0, and any other type or no gift gives 0.
        val isUnlock = if (gift != null) {
            if (gift.giftSubInfo?.let {
                it.mLockType == 2
            } == true) {
                val lastGiftSubInfo = gift.giftSubInfo
                if (lastGiftSubInfo != null && !lastGiftSubInfo.mLock) 1 else 0
            } else {
                0
            }
        } else {
            0
        }
        builder.putValue(isUnlock, "is_unlock")

        val isPollGift = GiftManager.inst().isPollGift(giftID)
        val isPollGiftId = if (isPollGift) 1 else 0
        builder.putValue(isPollGiftId, "is_effective_poll_gift")
        builder.putValue(isForceInserted, "is_force_insert_gift")
        builder.putValue(priority, "force_insert_priority")
        builder.putValue(iforceFrom, "force_insert_from")
        builder.putValue(giftIDArena, "force_insert_gift_arena_country")

        // Sends the current room id when the interaction is visible, otherwise 0.
        val pollId = if (ServiceLocator12.locate(IRoomFunctionService::class.java).isInteractionVisible()) {
            ServiceLocator12.locate(IRoomFunctionService::class.java).getCurrentRoomId()
        } else {
            0L
        }
        builder.putValue(pollId, "poll_id")

        val canLevelUp = if (Analytics3.canLevelUp(gift)) 1 else 0
        builder.putValue(canLevelUp, "can_level_up")

        builder.putValue(isCouponGift, "is_unlock_level")

        val userLevelInfo = ServiceLocator12.locate(IUserLevelService::class.java).getUserLevelInfo()
        val userLevel = userLevelInfo?.level ?: 0
        builder.putValue(userLevel, "user_level")
        builder.putValue(LiveTrackParams.getFansClubStatus(), "fans_status")
        builder.putValue(fansClubLevel, "fans_club_level")
        builder.putValue(LiveTrackParams.statusToCode(LiveTrackParams.getFansClubStatus()), "fans_club_status")
        builder.putAllParams(giftRepositoryInstance.layoutParams)

        // unlock_level is added only for lockable gifts and may be null when the gift or its
        // sub-info is missing.
        if (familiarGift) {
            val unlockLevel = gift?.let {
                if (it.giftSubInfo != null) gift.giftSubInfo.giftLevel else null
            }
            builder.putValue(unlockLevel, "unlock_level")
        }

        builder.putAllParams(giftRepositoryInstance.layoutParams)
        // is_leaderboard is fixed at 0 and the rank at NO_IN_RANK.
        builder.putValue(0, "is_leaderboard")

        val leaderboardRankValue = LeaderboardRank.NO_IN_RANK.getValue()
        builder.putValue(leaderboardRankValue, "leaderboard_user_rank")
        builder.putValue(roomStreamTypeName, "live_type")
        builder.putValue(isGiftUnlockedAndUnique, "is_new_unlock")
        val pkScene = GiftPollStore.getUserTypeName(UserService.getInstance().user().getCurrentUser())
        builder.putValue(pkScene, "user_type")

        // "1" when at least one guest is connected.
        val isLinkMicTrue = if (ConfigProvider5.getInstance().guestCount > 0) "1" else "0"
        builder.putValue(isLinkMicTrue, "is_guest_connection")

        val pkScenes = InteractLazyHolder.getLinkService().getLinkerMode().toString()
        builder.putValue(pkScenes, "linker_mode")
        // Only in manual PK: match_status is "pk_phase" while live has started, otherwise
        // "punish", followed by the match log params.
        if (GiftPollStore.getMatchType() == "manual_pk") {
            val matchStatus = if (GiftPollStore.isLiveStarted()) "pk_phase" else "punish"
            builder.putValue(matchStatus, "match_status")
            val matchParams = GiftPollStore.getMatchLogParams()
            builder.putAllParams(matchParams)
        }

        // Added as a string only when the revenue-share status is non-null.
        if (isRevenueShareOnSendGift != null) {
            builder.putValue(isRevenueShareOnSendGift.toString(), "is_revenue_share")
        }
        CurrentUserProvider2.addRecipientReportParams(builder)

        val currentUser = CurrentUserProvider2.getCurrentUser()
        GiftPollStore.reportLinkMicParams(builder, currentUser?.getId())
        // Flips the call flag: a call (1) reports 0 and a click (0) reports 1.
        builder.putValue(enterFromCall xor 1, "is_by_user")
        // First extracted icon URL, or "" when the gift, its icon or the URL list is missing.
        val gifURL = gift?.let {
            it.icon?.let { image -> ImageUrlExtractor.extractUrls(image)?.let { urls -> ListUtils10.getOrNull(0, urls) } }
        } ?: ""
        builder.putValue(gifURL, "gift_icon_url")
        builder.putValue(isImageDisplayed, "is_gift_image_displayed")
        FirstRechargeHolder.getInstance()
        // Both wallet and first-charge flags are sent as "1" or "0" strings.
        builder.putValue(if (FirstRechargeConfig.isFirstCharge()) "1" else "0", "is_first_recharge")
        builder.putValue(if (GiftWalletHelper.getCoinBalance() > 0L) "1" else "0", "has_coin")
        builder.putValue(if (GiftWalletHelper.hasExchangeableCoins()) "1" else "0", "can_exchange")
        AnalyticsExtras.addExtras(builder, widgetDataChannel)
        builder.putValue(currentMode?.getDescription(), "current_mode")
        builder.putAllParams(Analytics3.getCustomParamsA())
        builder.putAllParams(Analytics3.getCustomParamsB())

        // "1" only when the cached coin incentive service exists and the gift is a points gift.
        val isPointsGift = if (CoinIncentiveServiceHelper.getCoinIncentiveServiceCached() != null) {
            if (UgPointsGiftUtils.isUgGift(gift)) "1" else "0"
        } else {
            "0"
        }
        builder.putValue(isPointsGift, "is_points_gift")
        // 0 when no gift or no points info is available.
        val giftPricePoints = gift?.let {
            it.ugGiftInfo?.let { ugGift ->
                ugGift.ugPointsCost
            } ?: 0L
        } ?: 0L
        builder.putValue(giftPricePoints, "gift_price_points")
        val previouslySentGift = if (GiftManager.inst().isPreviouslySentGift(giftID)) "1" else "0"
        builder.putValue(previouslySentGift, "is_previously_sent_gift")
        // Uses the non-cached service getter; extras are null when the service is absent.
        val extras = CoinIncentiveServiceHelper.getCoinIncentiveService()?.let {
            it.getTaskExtras()
        }
        builder.putAllParams(extras)

        LiveTrackParams.appendCommonParams(builder)
        WishesStatsHelper.appendGiftGameParams(builder, true, giftID, null, 4)

        val isActivity = LiveTrackParams.hasNonEmptyList(gift?.strategyEvent)
        builder.putValue(isActivity, "is_activity")

        val strategyEvent = gift?.let {
            // Missing or empty strategy data is sent as "{}".
            it.strategyEvent?.let { event -> if (event.length > 0) event else "{}" }
        } ?: "{}"
        builder.putValue(strategyEvent, "livesdk_strategy_data")

        LiveTrackParams.appendLinkParams(builder, null)
        LiveTrackParams.appendExtraParams(builder)
        val isGiftSubtype = LiveTrackParams.getGiftSubtype(gift)
        builder.putValue(isGiftSubtype, "gift_subtype")

        val communityGiftStatus = LiveTrackParams.getCommunityGiftStatus(gift)
        builder.putValue(communityGiftStatus, "community_gift_status")
        builder.putAllParams(Analytics3.getCustomParamsC())
        // Everything put before this line is sent in this single event; the first-recharge report
        // below is independent of it.
        builder.send()

        // Extra report when the previewed gift is the first-recharge gift
        val firstRechargeGiftId = (FirstRechargeHolder.getInstance() as FirstRechargeConfig).getFirstRechargeGiftId()
        // Runs only for a real id equal to the first-recharge gift id and only when a reporter
        // exists; a null tabDesc is passed as false.
        if (rawGiftId != null) {
            if (rawGiftId == firstRechargeGiftId && ReportHub.getReporter() != null) {
                GiftSendTracker2.reportFirstRechargePreview(tabDesc ?: false)
            }
        }
    }
}
