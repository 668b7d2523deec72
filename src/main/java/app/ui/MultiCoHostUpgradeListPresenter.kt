/*
 * Applies the result of one rival-list request for a single invite-list section to a shared
 * CoHostInviteListPresenter, which holds all list state, section bookkeeping and the view.
 * onResponse first decides whether cached data may be used. It clears the presenter's lists when
 * no section has been expanded yet, then copies banner, friend, recommend and extra-info data
 * chosen by the section this callback was built for. It then rebuilds the presenter's section
 * list, asks the presenter to refresh, and logs timing and counts. onResponseFail and onNoData
 * record the outcome on the same presenter, so callbacks for several sections share and change one
 * presenter.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContentInfo
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostFriendListFoldNum
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostInviteListPreloadSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostViewerSuggestionsExperimentSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostInviteListDynamicListSectionSettings
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRecapGroupSetting
import java.util.Arrays
import java.util.Locale

/**
 * One callback per request: rivalSection picks which parts of a response are applied, sectionKey
 * picks the timing entry in the presenter's linkEntryCache, and typeValue is matched against
 * InviteMode values.
 */
class MultiCoHostUpgradeListPresenter : BaseCoHostListCallback {
    val rivalSection: InviteSectionType
    val typeValue: Int
    val sectionKey: String
    val presenter: CoHostInviteListPresenter
    /**
     * When null, success and error events are not logged.
     */
    val logBuilder: LogEventBuilder?

    constructor(rivalSection: InviteSectionType, presenter: CoHostInviteListPresenter, sectionKey: String, typeValue: Int, logBuilder: LogEventBuilder?) : super(rivalSection) {
        this.rivalSection = rivalSection
        this.presenter = presenter
        this.sectionKey = sectionKey
        this.typeValue = typeValue
        this.logBuilder = logBuilder
    }

    /**
     * The order of steps matters: the reset block runs only while expandedSections is empty, and
     * this method adds its own section there near the end, so the first response in a panel clears
     * old state and later responses merge into it.
     */
    override fun onResponse(extra: RivalsListExtra?, data: RivalsListsData, timeCost: String?, t: Long, dataType: CacheSource?) {
        Logger.i("MultiCoHostUpgradeListPresenter", "response, rivalSection=$rivalSection")
        // Only network results and click cache mark the section as fetched; preload cache and last
        // cache do not, and this mark is made before the skip checks below can return.
        if (dataType === CacheSource.NETWORK_PRELOAD
            || dataType === CacheSource.NETWORK_REAL
            || dataType === CacheSource.CLICK_CACHE
        ) {
            presenter.fetchedSections.add(section)
        }
        val isEnableFirstRequestLinkEntry = CoHostInviteListPreloadSetting.isEnable
        // With the setting off, every data type goes through without the cache checks below.
        if (isEnableFirstRequestLinkEntry) {
            // Cached data is dropped when it would replace content that is already shown.
            if (dataType !== CacheSource.PRELOAD_CACHE && dataType !== CacheSource.CLICK_CACHE && dataType !== CacheSource.LAST_CACHE) {
                Logger.d("MultiCoHostUpgradeListPresenter", "onCacheData dataType is not CACHE, no skip")
            } else {
                // Each skip returns before any timing, list or view state is touched.
                if (presenter.firstSectionDisplayed && rivalSection == InviteSectionType.BANNERS) {
                    Logger.d("MultiCoHostUpgradeListPresenter", "onCacheData firstSectionDisplayed, skip")
                    return
                }
                val view = presenter.view
                if (view != null && view.isQuickPairTimeoutPanel) {
                    Logger.d("MultiCoHostUpgradeListPresenter", "onCacheData isQuickPairTimeoutPanel, skip")
                    return
                }
                if (rivalSection == InviteSectionType.BANNERS && data.eoyBanner != null || data.topicBanner != null) {
                    Logger.d("MultiCoHostUpgradeListPresenter", "onCacheData has eoy banner or topic banner, skip")
                    return
                }
                if (rivalSection == InviteSectionType.BANNERS && !RivalsListsData.shouldShowQuickPair(data.bannerText)) {
                    Logger.d("MultiCoHostUpgradeListPresenter", "onCacheData not show quick pair entrance, skip")
                    return
                }
                Logger.d("MultiCoHostUpgradeListPresenter", "end, no skip")
            }
        }
        // Records the response time and data source on the sectionKey entry; when no entry exists
        // for that key, nothing is recorded.
        presenter.linkEntryCache.configs[sectionKey]?.let { dataTime -> dataTime.responseTime = System.currentTimeMillis() }
        presenter.linkEntryCache.configs[sectionKey]?.let { dataTime -> dataTime.dataSource = dataType }
        if (EventBuilderHelper.enabled) {
            val tracker = EventBuilderHelper.trackers["event_cohost_show_invitation_list"] as EventTimeTracker?
            if (tracker != null) {
                // A section named BANNERS gives the key "rivals_response_banners"; the has check
                // keeps only the first response time per section on this tracker.
                val key = "rivals_response_" + section.name.lowercase(Locale.ROOT)
                if (!tracker.params.has(key)) {
                    EventTimeTracker.putParam(tracker.params, key, SystemClock.uptimeMillis() - tracker.startTime, true)
                }
            }
        }
        // Runs only for the first response applied since expandedSections was last empty, wiping
        // results left from an earlier panel session.
        if (presenter.expandedSections.isEmpty()) {
            LinkMicServices.instance().rivalCache().cachedRivals().clear()
            presenter.focusIndex = -1
            presenter.battlePairs = emptyList()
            presenter.followedRooms = emptyList()
            presenter.friendRoomCount = 0
            presenter.recommendRooms = emptyList()
            presenter.reservedRooms = emptyList()
            presenter.mayKnowRooms = emptyList()
            presenter.roomExtraInfos.clear()
            presenter.userExtraInfos.clear()
            presenter.pendingSelection = null
            presenter.pendingSelectionIndex = -1
            presenter.pendingSelectionCount = 0
            presenter.topHostInfos = emptyMap()
            presenter.guidePopupBanner = null
            presenter.offliveBanner = null
            presenter.hasFriendList = false
            presenter.friendFoldCount = 0
            presenter.mayKnowShrink = false
            presenter.mayKnowFoldCount = 0
            presenter.bannerText = null
            presenter.showQuickCohost = false
            presenter.quickPairCompact = false
            presenter.showGuideBanner = false
            presenter.statusText = ""
            presenter.hasPendingRefresh = false
            presenter.rivalStatusTexts.clear()
            presenter.selectedItems.clear()
        }
        val clientLogId = extra?.logPbBean?.clientLogId
        CoHostLogContext.logGuid = clientLogId.toString()
        val rivalCache = LinkMicServices.instance().rivalCache()
        // The rival cache is rebuilt from the keys of rivalExtraInfos alone; each non-null id gets
        // the current log guid, and its status text is set to the request id, or an empty string
        // when none came.
        rivalCache.resetRivals()
        for (id in data.rivalExtraInfos?.keys.orEmpty()) {
            if (id != null) {
                LinkMicServices.instance().rivalCache().addRival(id, CoHostLogContext.logGuid)
                presenter.rivalStatusTexts.put(id, extra?.requestId ?: "")
            }
        }
        presenter.currentTitle = extra?.requestId ?: ""
        // inviteMode becomes null when no InviteMode value equals typeValue.
        presenter.inviteMode = InviteMode.values().firstOrNull { mode -> mode.value == this.typeValue }
        // DEFAULT is listed in all three groups, so a DEFAULT response fills banner, friend and
        // recommend data, while BANNERS, FRIENDS and RECOMMEND each fill one part.
        if (arrayOf(InviteSectionType.DEFAULT, InviteSectionType.BANNERS).toList().contains(rivalSection)) {
            LinkMicServices.instance().rivalCache().setCurrentRequestId(extra?.requestId ?: "")
            presenter.battlePairs = data.battleOptPairList ?: emptyList()
            presenter.eoyBanner = data.eoyBanner
            presenter.guidePopupBanner = data.guidePopupBanner
            presenter.bannerText = data.bannerText
            presenter.showQuickCohost = RivalsListsData.shouldShowQuickPair(data.bannerText)
            // Compact only when a banner text is present with style 0.
            presenter.quickPairCompact = data.bannerText != null && data.bannerText.bannerStyle == 0
            val guideThreshold = LinkCacheStore.guideThreshold.get()
            // reservedRooms is read here, before the friends block below replaces it, so it holds
            // the value from an earlier response or from the reset.
            val allowByRecap = LiveCohostRecapGroupSetting.getValue() != RecapGroup.TEST_GROUP_TWO.type || presenter.staleSectionItems.isEmpty() && presenter.reservedRooms.isEmpty()
            // Example: threshold 4.0, an allowed recap group and a guide banner with style 1 and
            // content type 0 give true; a threshold of 5.0 or more, or a missing banner, gives
            // false.
            presenter.showGuideBanner = (guideThreshold == null || guideThreshold < 5.0) && allowByRecap && data.guidePopupBanner != null && data.guidePopupBanner.bannerStyle == 1 && data.guidePopupBanner.bannerContentType == 0
            presenter.statusTextType = data.statusTextType
            presenter.statusText = data.statusText ?: ""
            val quickInfo: QuickCohostContentInfo? = data.bannerText?.quickCohostContentInfo
            val entries: List<QuickCohostContent> = if (data.bannerText != null && quickInfo != null && quickInfo.quickCohostContent != null) {
                quickInfo.quickCohostContent
            } else {
                emptyList()
            }
            // The flag is true only when the banner carries at least one quick cohost content
            // entry.
            LinkCacheStore.quickPairFlag.set(entries.isNotEmpty())
            // Keeps the entries whose contentId the logger already holds, in server order; with
            // ids {a, c} and entries [a, b, c] the list becomes [a, c].
            if (LinkmicLogger.getContentIds().isNotEmpty()) {
                val ids = LinkmicLogger.getContentIds()
                val flags = entries.map { item -> ids.contains(item.contentId) }
                val contentList: MutableList<QuickCohostContent> = mutableListOf()
                for (i in entries.indices) {
                    if (flags[i]) contentList.add(entries[i])
                }
                LinkmicLogger.contentList = contentList
                LinkmicLogger.logContentRefresh("refreshByServerTagContentList", contentList.map { item -> item.contentId }, false)
            }
            Logger.log("onResponseSuccess, rivalSection, show_quick_cohost=" + presenter.showQuickCohost)
        }
        if (arrayOf(InviteSectionType.DEFAULT, InviteSectionType.FRIENDS).toList().contains(rivalSection)) {
            presenter.reservedRooms = if (data.reservedList != null) data.reservedList.toList() else emptyList()
            presenter.followedRooms = if (data.followedList != null) data.followedList.toList() else emptyList()
            val view = presenter.view
            // False only when a view exists, it is the quick pair timeout panel and there are no
            // followed rooms.
            presenter.hasFriendTitle = view == null || !view.isQuickPairTimeoutPanel || presenter.followedRooms.isNotEmpty()
            val offliveInfo = data.offliveInvitationInfo
            // When no offlive info arrives, offliveBanner keeps its previous value, which is null
            // only after the reset.
            if (offliveInfo != null) {
                presenter.offliveBanner = offliveInfo.offliveInvitationBanner
                CohostPrefs.offliveInvitePref.set(offliveInfo.enableOffliveInvite)
            }
        }
        if (arrayOf(InviteSectionType.DEFAULT, InviteSectionType.RECOMMEND).toList().contains(rivalSection)) {
            LinkMicServices.instance().rivalCache().setCurrentTitle(presenter.currentTitle)
            presenter.recommendRooms = if (data.recommendList != null) data.recommendList.toList() else emptyList()
            presenter.mayKnowRooms = if (data.mayKnowList != null) data.mayKnowList.toList() else emptyList()
            presenter.viewerSuggestionRooms = if (data.viewerSuggestionList != null) data.viewerSuggestionList.toList() else emptyList()
        }
        // For RECOMMEND, extra infos are attached only to rooms in the lists: recommend and
        // may-know rooms go to roomExtraInfos, viewer suggestions to userExtraInfos; other
        // sections merge the whole map into roomExtraInfos.
        if (rivalSection == InviteSectionType.RECOMMEND) {
            if (data.rivalExtraInfos != null) {
                val extraMap: MutableMap<Long?, RivalExtraInfo?> = LinkedHashMap<Long?, RivalExtraInfo?>()
                for (entry in data.rivalExtraInfos.entries) {
                    if (entry.key != null || entry.value != null) {
                        extraMap.put(entry.key, entry.value)
                    }
                }
                for (room in presenter.recommendRooms) {
                    val roomExtra = extraMap[room.id]
                    if (roomExtra != null) presenter.roomExtraInfos[room.id] = roomExtra
                }
                for (room in presenter.mayKnowRooms) {
                    val roomExtra = extraMap[room.id]
                    if (roomExtra != null) presenter.roomExtraInfos[room.id] = roomExtra
                }
                for (room in presenter.viewerSuggestionRooms) {
                    val roomExtra = extraMap[room.id]
                    if (roomExtra != null) presenter.userExtraInfos[room.id] = roomExtra
                }
            }
        } else if (data.rivalExtraInfos != null) {
            val infoMap: MutableMap<Long, RivalExtraInfo?> = LinkedHashMap()
            for (entry in data.rivalExtraInfos.entries) {
                if (entry.key != null || entry.value != null) {
                    infoMap.put(entry.key, entry.value)
                }
            }
            presenter.roomExtraInfos.putAll(infoMap)
        }
        // Replaced on every response, and empty when the response has no top host info.
        presenter.topHostInfos = if (data.roomTopHostInfo != null) {
            val topMap: MutableMap<Long, RivalsListsData.TopHostInfo> = LinkedHashMap()
            for (entry in data.roomTopHostInfo.entries) {
                if (entry.key != null || entry.value != null) {
                    topMap.put(entry.key, entry.value)
                }
            }
            topMap
        } else {
            emptyMap()
        }
        presenter.friendRoomCount = presenter.countFriendRooms()
        val followedSize = presenter.followedRooms.size
        val foldNum = LiveCohostFriendListFoldNum.getValue()
        // Example: with a fold number of 5, seven followed rooms give (true, 5) and three give
        // (false, 5); friendFoldCount is the fold number either way.
        val friendState = if (followedSize <= LiveCohostFriendListFoldNum.getValue()) android.util.Pair(false, foldNum) else android.util.Pair(true, foldNum)
        presenter.hasFriendList = friendState.first
        presenter.friendFoldCount = friendState.second
        // Viewer suggestions fold at 3: five rooms give (true, 3), two give (false, 2); the
        // may-know list below uses the same rule.
        val vsState = if (presenter.viewerSuggestionRooms.size <= 3) android.util.Pair(false, presenter.viewerSuggestionRooms.size) else android.util.Pair(true, 3)
        presenter.viewerSuggestionShrink = vsState.first
        presenter.viewerSuggestionFoldCount = vsState.second
        val mayKnowState = if (presenter.mayKnowRooms.size <= 3) android.util.Pair(false, presenter.mayKnowRooms.size) else android.util.Pair(true, 3)
        presenter.mayKnowShrink = mayKnowState.first
        presenter.mayKnowFoldCount = mayKnowState.second
        // From here on, later responses skip the reset block near the top.
        presenter.expandedSections.add(section)
        // The duration field is given the current wall-clock time, not a difference from
        // responseTime.
        presenter.linkEntryCache.configs[sectionKey]?.let { dataTime: CoHostDataTime -> dataTime.duration = System.currentTimeMillis() }
        val cache = presenter.linkEntryCache.configs[sectionKey]
        val view = presenter.view
        // The timeout panel gets a fixed four-section layout, ignores the dynamic list config and
        // leaves sectionOrder as it was.
        if (view != null && view.isQuickPairTimeoutPanel) {
            presenter.sectionItems = SectionItemList()
            presenter.addSection("quick_pair_section_time_out", null, cache)
            presenter.addSection("friends_section", null, cache)
            presenter.addSection("may_know_section", null, cache)
            presenter.addSection("recommend_section", null, cache)
        } else {
            val dynamicListConfig = data.dynamicListConfig
            presenter.sectionItems = SectionItemList()
            presenter.addSection("title_section", null, cache)
            // Falls back to the locally configured section order when the server sends none.
            val listSections: List<String> = dynamicListConfig?.listSections?.takeIf { it.isNotEmpty() }
                ?: Arrays.asList(*LiveCoHostInviteListDynamicListSectionSettings.getSectionList())
            presenter.sectionOrder = listSections
            for (sectionName in listSections) {
                // The user suggestions section is added only when both the experiment and the
                // user's viewer suggestions switch are on.
                if (sectionName == "user_suggestions_section"
                    && (!CoHostViewerSuggestionsExperimentSetting.isEnable || !LinkMicPrefs.viewerSuggestionsSwitch.getValue())
                ) {
                    continue
                }
                // config is null when the server sent no settings for this section name.
                val config = dynamicListConfig?.sectionConfigs?.get(sectionName)
                presenter.addSection(sectionName, config, cache)
            }
        }
        presenter.hasSuggestionSections = true
        presenter.cohostPanelBanner = data.cohostPanelBanner
        // Fills only null entries with a SectionExtraInfo for this section; existing entries and
        // the key set stay as they are.
        presenter.extraInfoMap?.let { map ->
            val sectionType = section
            for (entry in map.entries) {
                if (entry.value == null) map.put(entry.key, SectionExtraInfo(sectionType))
            }
        }
        presenter.refreshSection(section, dataType)
        // The quick cohost guide is shown only for DEFAULT or BANNERS, with the quick pair entry
        // enabled and the guide helper allowing it.
        if (arrayOf(InviteSectionType.DEFAULT, InviteSectionType.BANNERS).toList().contains(rivalSection)
            && presenter.showQuickCohost
            && QuickPairGuideHelper.canShow()
        ) {
            presenter.view?.showQuickCohostGuide()
        }
        // Adds one for each followed room that has extra info in this response; the count is not
        // reset in this method, so it grows across responses.
        for (room in presenter.followedRooms) {
            if (data.rivalExtraInfos != null && data.rivalExtraInfos.containsKey(room.id)) presenter.rivalMatchCount++
        }
        logBuilder?.logSuccess(presenter.followedRooms.size, presenter.recommendRooms.size, presenter.mayKnowRooms.size, timeCost, CoHostLogContext.logGuid, section, t)
        // Same first-value-only rule as the response key above, under "rivals_succeed_" plus the
        // section name.
        if (EventBuilderHelper.enabled) {
            val tracker = EventBuilderHelper.trackers["event_cohost_show_invitation_list"] as EventTimeTracker?
            if (tracker != null) {
                val key = "rivals_succeed_" + section.name.lowercase(Locale.ROOT)
                if (!tracker.params.has(key)) {
                    EventTimeTracker.putParam(tracker.params, key, SystemClock.uptimeMillis() - tracker.startTime, true)
                }
            }
        }
    }

    /**
     * A failed section is still marked expanded and fetched, so it counts as handled and later
     * responses skip the reset block; the refresh gets a null data source.
     */
    override fun onResponseFail(th: Throwable) {
        Logger.e("MultiCoHostUpgradeListPresenter", "onResponseFail, rivalSection=$rivalSection", th)
        if (arrayOf(InviteSectionType.BANNERS, InviteSectionType.DEFAULT).toList().contains(section)) {
            presenter.staleSectionItems.clear()
        }
        presenter.expandedSections.add(section)
        presenter.fetchedSections.add(section)
        presenter.refreshSection(section, null)
        // The list is cleared and shown empty only when the section set did not change and no
        // successful response has yet set hasSuggestionSections.
        if (presenter.isSectionSetUnchanged(section) && !presenter.hasSuggestionSections) {
            presenter.sectionLoader.cancel()
            presenter.sectionItems.clear()
            presenter.view?.showSectionList(null)
        }
        logBuilder?.logError(th, section)
        val msg = presenter.view?.context
        ErrorToaster.showErrorSafe(msg, th)
        // The report carries the section value as rival_type next to the throwable.
        CoHostMonitor.reportError(
            112, "on fetch multi_cohost rival list failed",
            th, mapOf(
                "rival_type" to section.value.toString()
            )
        )
    }

    /**
     * Logs the request with a new LogEventBuilder instead of logBuilder and stamps noDataTime on
     * the sectionKey entry; no list state or view is changed.
     */
    override fun onNoData(requestId: String?) {
        LogEventBuilder().logRequest(section, requestId)
        presenter.linkEntryCache.configs[sectionKey]?.let { dataTime -> dataTime.noDataTime = System.currentTimeMillis() }
    }
}
