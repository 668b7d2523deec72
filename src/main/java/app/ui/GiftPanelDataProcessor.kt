/*
 * Turns gift pages into the ordered, selection-marked item lists of a gift panel, and on the first
 * pass picks which tab the panel opens on. processPages filters the pages and, while needsRefresh
 * is true, sets selectedGiftId, selectedPageType and displayTab on the context. buildItems then
 * builds the items for one page: page 1 goes through buildPageOneItems, match-game entries are
 * injected when isMatchGameActive allows it for displayTab, and exactly one gift id is chosen and
 * flagged. Both public methods store their context in panelState, and every helper reads that
 * field, so processPages should run before buildItems.
 */
package app.ui

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDuration2Settings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings
import com.bytedance.android.livesdk.model.Gift
import java.util.Collections
import java.util.LinkedList

class GiftPanelDataProcessor {

    /**
     * Context last passed to processPages or buildItems; clearGiftLists and the helpers read this
     * field, so before either call they see null and do nothing.
     */
    @JvmField
    var panelState: GiftPanelContext? = null

    /**
     * Starts true and is set false at the end of processPages, so tab and selection choice there
     * runs once until something sets it back.
     */
    @JvmField
    var needsRefresh: Boolean = true

    // ── Public static helpers ────────────────────────────────────────────

    companion object {
        /**
         * Whether match-game gifts should be injected into the given tab.
         */
        @JvmStatic
        fun isMatchGameActive(displayTab: Int): Boolean {
            // Only tab 1 can ever return true; any other tab returns false without a lookup.
            if (displayTab != 1) return false
            // A null manager or a null or empty gift list both lead to false; with gifts present
            // the answer comes from the competition service flag.
            val matchGameGifts = GiftManager.inst()?.getMatchGameGifts(displayTab)
            if (!matchGameGifts.isNullOrEmpty()) {
                return ServiceLocator.getService(ILiveCompetitionExternalService::class.java)
                    .isCatchBeanEnabled()
            }
            return false
        }

        @JvmStatic
        fun createItem(gift: Gift): GiftPanelItem<out LinkBase> = when {
            gift.type == 3 -> SpecialGiftItem(gift)
            gift.isPlainGift() -> GiftPlainItem(gift)
            else -> RegularGiftItem(gift)
        }
    }

    fun clearGiftLists() {
        // Empties the three id lists in place, so any holder of the same list objects sees them
        // empty; with a null panelState nothing happens.
        with(panelState) {
            this?.frequentGiftIds?.clear()
            this?.recentGiftIds?.clear()
            this?.favouriteGiftIds?.clear()
        }
    }

    // ── Page filtering ───────────────────────────────────────────────────

    /**
     * Filters the raw page list and, on the first call, picks the tab to
     * display.
     *
     * Returns the filtered page list.
     */
    fun processPages(
        context: GiftPanelContext,
        pages: List<GiftPage>,
    ): List<GiftPage> {
        // Stored first so every helper below works on this context.
        panelState = context
        val recipients = CurrentUserProvider.getRecipients()

        // The filter runs before the room check, so with a null room it is called with id 0 and
        // then the AssertionError is thrown.
        GiftManager.inst().filterManager
            .applyFilterSafely(context.room?.id ?: 0L, pages, recipients)

        if (context.room == null) {
            throw AssertionError("room should not be null")
        }

        // Only this filtered list is returned; the tab scan further down iterates the unfiltered
        // pages argument.
        val filteredPages = GiftPanelFilter.filterPages(
            pages, CurrentUserProvider.getCurrentUser()
        )

        if (needsRefresh) {
            val repository = GiftRepositoryHolder.repository
            val anchorGiftId = repository.anchorGiftId
            // A positive anchor id becomes the selection and leaves selectedPageType as it was;
            // otherwise both the selected gift and page type are reset.
            if (anchorGiftId != null && anchorGiftId > 0) {
                context.selectedGiftId = anchorGiftId
            } else {
                context.selectedGiftId = GiftRepository.defaultGiftId()
                context.selectedPageType =
                    GiftDialogStorage.getGiftPageType(HostContextProvider.getHostContext(), 1)
            }

            if (panelState != null) {
                val mgr = GiftManager.inst()
                // A null anchor is looked up as id 0.
                val anchorId = anchorGiftId ?: 0L
                // getTabByGiftId returns -1 when no tab holds the gift, so this is true only when
                // the anchor sits on some tab.
                val anchorStaysOnTab = mgr.getTabByGiftId(anchorId) != -1

                val guideEnabled = repository.guideEnabled
                val guideType = repository.guideType
                val srcGroup =
                    repository.entrySource == "gift_guide_bubble"
                    || repository.entrySource == "url_link"
                val srcAnnouncements = repository.entrySource == "announcements"
                val srcFansRank = repository.entrySource == "fans_team_rank"
                val srcViewerWishes = repository.entrySource == "viewer_wishes"
                val srcPrivilegeCenter = repository.entrySource == "privilege_center"
                val srcLevelUpBlast = repository.entrySource == "level-up-blast-main-page"

                // Any of the five entry sources forces following the anchor's tab; otherwise it
                // needs the guide on with a null or DEFAULT type and the anchor found on a tab.
                val shouldFollowGuideTab =
                    srcGroup
                    || srcAnnouncements
                    || srcFansRank
                    || srcPrivilegeCenter
                    || srcLevelUpBlast
                    || (guideEnabled && (guideType == null || guideType == GiftPanelSource.DEFAULT)
                        && anchorStaysOnTab)

                val groupHandoff =
                    repository.entrySource == "subcription_benefits_gift_icon"
                    || repository.entrySource == "gift_panel"

                // Same -1 meaning as anchorStaysOnTab, but with the first-recharge gifts left out
                // of the lookup.
                val anchorOutsideFirstRechargeCap = mgr
                    .getTabByGiftIdWithoutFirstRecharge(anchorId) != -1

                val hideFirstRechargeTabHint = groupHandoff && anchorOutsideFirstRechargeCap

                val defaultGiftId = GiftRepository.defaultGiftId()

                // True only with no anchor and a default gift that is found and priced; a default
                // gift that is not found gives false because isTrue treats null as false.
                val anchorMustBePriced = anchorId == 0L &&
                    BooleanExt.isTrue(GiftLookup.findGift(defaultGiftId)?.isPriced())

                val state = panelState
                if (state != null) {
                    // Tab 1 is forced when first recharge should show or anchorMustBePriced holds;
                    // otherwise the when branches are tried in order and the first match decides.
                    state.displayTab =
                        if (!(FirstRechargeServiceLocator.resolve() as FirstRechargeManager)
                                .shouldShowFirstRecharge() && !anchorMustBePriced) {
                            when {
                                // An explicit guide type is mapped to a tab code; code 16 becomes
                                // 1 or 16 by the bag hint flag without going through
                                // checkTabCanDisplay, while other codes do.
                                guideEnabled && guideType != null && guideType != GiftPanelSource.DEFAULT -> {
                                    val tab = GiftPanelCodes.codeOf(guideType)
                                    if (tab != 16) {
                                        GiftManager.inst().checkTabCanDisplay(tab)
                                    } else if (!BagHintStore.isEnabled()) {
                                        1
                                    } else {
                                        16
                                    }
                                }

                                repository.entrySource == GuideExperiment.GIFT_GUIDE_INTERACTIVE_GIFT_TAB.value ->
                                    GiftManager.inst().checkTabCanDisplay(17)

                                // With a source in the list but no anchor on any tab, the -1 from
                                // getTabByGiftId is what checkTabCanDisplay receives.
                                shouldFollowGuideTab ->
                                    mgr.checkTabCanDisplay(mgr.getTabByGiftId(anchorId))

                                srcViewerWishes && anchorStaysOnTab -> {
                                    // Starts from the stored page type; matched is looked up in
                                    // the manager's page list, not in the pages argument.
                                    var tab = mgr.checkTabCanDisplay(state.selectedPageType)
                                    val base = tab
                                    val matched = mgr.giftPageList
                                        .firstOrNull { page -> page != null && page.pageType == base }
                                    // Tab 1 is kept without checking whether it holds the anchor
                                    // gift.
                                    if (tab != 1) {
                                        // Keep the tab only if it really holds the anchor gift
                                        val containsAnchor = matched?.gifts
                                            ?.any { gf -> gf.id == anchorId } == true
                                        if (!containsAnchor) {
                                            tab = mgr.checkTabCanDisplay(mgr.getTabByGiftId(anchorId))
                                        }
                                    }
                                    tab
                                }

                                hideFirstRechargeTabHint ->
                                    mgr.checkTabCanDisplay(
                                        mgr.getTabByGiftIdWithoutFirstRecharge(anchorId)
                                    )

                                (repository.entryGiftIds != null) ->
                                    if (!BagHintStore.isEnabled()) 1 else 16

                                // Scans all pages for the selected gift. Example: selectedPageType
                                // 2, gift found on page 5 then on page 2, so firstMatchTab is 5,
                                // foundOnSelectedTab is true and tab 2 is kept. Found only on 5,
                                // tab 5 is used. Found nowhere, firstMatchTab keeps its starting
                                // value and tab 2 is used.
                                state.selectedGiftId > 0 -> {
                                    var firstMatchTab = state.selectedPageType
                                    var isFirstMatch = true
                                    var foundOnSelectedTab = false
                                    var isFeaturedGift = false
                                    for (giftPage in pages) {
                                        // Pages with null gifts are skipped entirely.
                                        val gifts = giftPage.gifts ?: continue
                                        // The featured check only applies when both the selected
                                        // type and this page are type 1; a hit ends the whole scan
                                        // and keeps the selected tab.
                                        if (state.selectedPageType == 1 && giftPage.pageType == 1) {
                                            val featuredGiftId = FeaturedGiftManager.getInstance()
                                                .featuredGiftSource?.getFeaturedGift()?.giftId
                                            if (featuredGiftId != null && state.selectedGiftId == featuredGiftId) {
                                                isFeaturedGift = true
                                                break
                                            }
                                        }
                                        for (gift in gifts) {
                                            if (gift.id == state.selectedGiftId) {
                                                if (state.selectedPageType == giftPage.pageType) {
                                                    foundOnSelectedTab = true
                                                }
                                                if (isFirstMatch) {
                                                    firstMatchTab = giftPage.pageType
                                                    isFirstMatch = false
                                                }
                                            }
                                        }
                                    }
                                    // Switch to the first tab holding the gift unless it is on the selected tab
                                    if (!isFeaturedGift && !foundOnSelectedTab) {
                                        mgr.checkTabCanDisplay(firstMatchTab)
                                    } else {
                                        mgr.checkTabCanDisplay(state.selectedPageType)
                                    }
                                }

                                else ->
                                    mgr.checkTabCanDisplay(
                                        GiftDialogStorage.getGiftPageType(
                                            HostContextProvider.getHostContext(), 1
                                        )
                                    )
                            }
                        } else 1
                }
            }
            // Cleared whichever branch ran, so later calls only filter.
            needsRefresh = false
        }

        return filteredPages
    }

    // ── Item building ────────────────────────────────────────────────────

    /**
     * Builds the panel items for [page] and marks the selected one.
     */
    fun buildItems(
        page: GiftPage,
        context: GiftPanelContext,
        allGiftsPage: GiftPage?,
    ): LinkedList<GiftPanelItem<out LinkBase>> {
        panelState = context

        // Page 1 is built from the page itself and 17 from allGiftsPage; any other type starts
        // empty and gets items only from the match-game injection below.
        val items: LinkedList<GiftPanelItem<out LinkBase>> = when (page.pageType) {
            1 -> {
                buildPageOneItems(page, allGiftsPage)
            }
            17 -> {
                allGiftsPage?.gifts
                    ?.map(::createItem)
                    ?.let { LinkedListUtils.copyToLinkedList(it) }
                    ?: LinkedList()
            }
            else -> LinkedList()
        }

        // Built with fresh createItem calls, so for page 17 these objects are separate from the
        // ones in items even though they wrap the same gifts.
        val allGiftsList_: LinkedList<GiftPanelItem<out LinkBase>> =
            if (page.pageType == 1 || page.pageType == 17)
                allGiftsPage?.gifts
                    ?.map(::createItem)
                    ?.let { LinkedListUtils.copyToLinkedList(it) }
                    ?: LinkedList()
            else LinkedList()

        panelState?.previewGiftIds?.clear()
        // frequentGiftIds is replaced by a new list of ids; a null frequentlyUsedGifts gives an
        // empty list.
        panelState?.let { state ->
            state.frequentGiftIds = page.frequentlyUsedGifts
                ?.map { gift -> gift.id }
                ?.let { result -> ArrayList(result) }
                ?: ArrayList()
        }

        val freqIds = page.frequentlyUsedGifts

        if (page.pageType == 1) {
            panelState?.let { state ->
                val pFreq = ArrayList(freqIds.map { it.id })
                // The frequent ids go in as fresh copies, while the recent and favourite lists are
                // passed as the state's own objects; the last argument is true only when
                // match-game gifts apply to the current displayTab.
                GiftPanelUtils.updateGiftLists(
                    page,
                    items,
                    allGiftsList_,
                    pFreq,
                    ArrayList(state.frequentGiftIds),
                    state.recentGiftIds,
                    state.favouriteGiftIds,
                    null,
                    true,
                    isMatchGameActive(state.displayTab),
                )
            }

            CoinIncentiveServiceHelper.getCoinIncentiveInfo()
                ?.let { ugPts ->
                    val state = panelState
                    val recent = state?.recentGiftIds ?: emptyList()
                    val frequent = state?.frequentGiftIds ?: emptyList()
                    // When the coin incentive check returns true, all three id lists are emptied.
                    if (ugPts.checkAndPrepareGifts(null, items, recent, frequent, true)) {
                        clearGiftLists()
                    }
                }
        } else {
            // Any page other than 1 drops the frequent, recent and favourite ids.
            clearGiftLists()
            CoinIncentiveServiceHelper.getCoinIncentiveInfo()
        }

        // Final front of the list: badge, match-game gifts in their original order, a placeholder,
        // then the earlier items.
        if (panelState?.let { isMatchGameActive(it.displayTab) } == true) {
            if (!panelState?.recentGiftIds.isNullOrEmpty()) {
                // Inserted at recent size plus one before anything is prepended; LinkedList.add
                // throws if that index exceeds the list size. Example: three recent ids put the
                // placeholder at index 4.
                items.add((panelState?.recentGiftIds?.size ?: 0) + 1,
                    GiftPlaceholderItem(GiftGroupTabResolver.buildTabLabel(0, page)))
            }

            items.addFirst(GiftPlaceholderItem(GiftGroupTabResolver.buildTabLabel(0, page)))

            val matchGameGifts: List<Gift> = GiftManager.inst()
                ?.getMatchGameGifts(page.pageType)
                ?.toList()
                ?.let { gifts ->
                    for (g in gifts) {
                        // Each match-game gift id is added to matchGameGiftIds every time this
                        // block runs.
                        panelState?.matchGameGiftIds?.add(g.id)
                    }
                    // Reversed because each gift is then prepended one at a time: A,B,C reversed
                    // to C,B,A and prepended gives A,B,C at the front.
                    gifts.reversed()
                }
                ?: emptyList()

            for (g in matchGameGifts) {
                items.addFirst(RegularGiftItem(g))
            }

            items.addFirst(GiftBadgeItem(
                GiftGroupTabResolver.buildTabLabel(101, page)))
        }

        if (page.pageType == 1) {
            // Reset on every page-1 build.
            context.lastGiftId = -1L
        }

        val anchorGiftId = GiftRepositoryHolder.repository.anchorGiftId
        if (anchorGiftId == null || anchorGiftId <= 0) {
            GiftService.Companion.giftListResult
            // With no positive anchor, the first RegularGiftItem with a nonzero id and type 17
            // becomes the selection.
            val anchorUgItem = items.filterIsInstance<RegularGiftItem>()
                .firstOrNull { it.gift.id != 0L && it.gift.type == 17 }
            if (anchorUgItem != null) {
                GiftLogger.info("xyz", "anchor ug points gift id")
                panelState?.selectedGiftId = anchorUgItem.gift.id
            }
        }

        // ── changeData ───────────────────────────────────────
        if (panelState != null) {
            // An empty list skips all selection work and leaves the selection as -1000.
            if (items.isNotEmpty()) {
                // Only RegularGiftItem entries can match; when none holds the current selection,
                // it falls back to the default gift id.
                val alreadySelected = items
                    .firstOrNull { item ->
                        val itemGiftId = if (item is RegularGiftItem) item.gift?.id else null
                        itemGiftId == panelState?.selectedGiftId
                    }
                if (alreadySelected != null) {
                    GiftLogger.debug(
                        "GiftPanelDataProcessor",
                        "user already selected gift(${alreadySelected.id}) don't change",
                    )
                } else {
                    panelState?.selectedGiftId = GiftRepository.defaultGiftId()
                }

                // Checked after the possible fallback above, so it reflects the default gift when
                // that replaced the selection.
                val isCurrentlyInteractive =
                    GiftManager.inst().isInteractiveGift(panelState?.selectedGiftId ?: -1L)

                // Selected gift on this page, then among its match-game gifts, else the page's first gift
                fun resolveSelected(): Long? {
                    // Entries with id -1 are passed over in the first two searches, but the page's
                    // first gift is returned whatever its id; null only when the page has no
                    // gifts.
                    page.gifts
                        ?.firstOrNull { gift ->
                            val state = panelState
                            state != null && gift.id == state.selectedGiftId
                        }
                        ?.takeIf { it.id != -1L }
                        ?.let { return it.id }
                    page.matchGameGifts
                        ?.firstOrNull { gift ->
                            val state = panelState
                            state != null && gift.id == state.selectedGiftId
                        }
                        ?.takeIf { it.id != -1L }
                        ?.let { return it.id }
                    page.gifts?.let {
                        it.firstOrNull()?.id?.let { id -> return id }
                    }
                    return null
                }

                val resolvedSelected = resolveSelected()
                if (resolvedSelected != null &&
                    resolvedSelected > 0 &&
                    page.pageType == 1) {
                    // Equivalent to setting disabled or current selection not interactive; the
                    // switch applies only on page 1 with a positive resolved id.
                    val shouldSwitchTo = LiveGiftInteractivePanelSetting.let { setting ->
                        (setting.isEnable && !isCurrentlyInteractive)
                            || !setting.isEnable
                    }
                    if (shouldSwitchTo) {
                        panelState?.selectedGiftId = resolvedSelected
                    }
                }

                // Falls back to -1 when there is no state; an anchor id below replaces it.
                var fallbackGiftId = panelState?.selectedGiftId ?: -1L
                var targetId = GiftRepositoryHolder.repository.anchorGiftId ?: 0L

                if (items.isNotEmpty()) {
                    // Only on tab 1 with first recharge showing and no frequent ids. The
                    // first-recharge gift is the fallback, and with coins it becomes the item
                    // right after the first GiftWithLogoItem. With no such item, indexOfFirst
                    // gives -1, so index 0, the first item, is used.
                    if (panelState?.displayTab == 1 &&
                        (FirstRechargeServiceLocator.resolve() as FirstRechargeManager)
                            .shouldShowFirstRecharge()
                    ) {
                        if (panelState?.frequentGiftIds.isNullOrEmpty()) {
                            fallbackGiftId = (FirstRechargeServiceLocator.resolve() as FirstRechargeManager)
                                .firstRechargeGiftId
                            if (GiftWalletHelper.getCoinBalance() > 0 ||
                                GiftWalletHelper.hasExchangeableCoins()
                            ) {
                                val firstAllGiftsIdx = items
                                    .indexOfFirst { it is GiftWithLogoItem }
                                items.getOrNull(firstAllGiftsIdx + 1)?.let {
                                    fallbackGiftId = it.id
                                }
                            }
                        }
                    }

                    // A nonzero anchor always wins over the fallback.
                    if (targetId != 0L) {
                        GiftLogger.debug(
                            "GiftPanelDataProcessor",
                            "changeData#has anchorGiftId $targetId",
                        )
                    } else {
                        targetId = fallbackGiftId
                    }

                    var matchIndex: Int? = null
                    for ((index, item) in items.withIndex()) {
                        // Banner items are never chosen even when their id matches.
                        if (item !is GiftBannerItem && item.id == targetId) {
                            matchIndex = index
                            break
                        }
                    }

                    if (matchIndex == null) {
                        GiftLogger.warn("GiftPanelDataProcessor", "hasThisGift,not in panels")
                    }

                    // When the id is not found, the first item whose type is not 16, 15, 18 or 20
                    // is used, or 0 when every item has one of those types.
                    if (matchIndex == null || matchIndex == -1) {
                        if (items.isNotEmpty()) {
                            val fallback = items
                                .firstOrNull { item ->
                                    item.type !in listOf(16, 15, 18, 20)
                                }
                            targetId = fallback?.id ?: 0L
                        }
                    }
                } else {
                    targetId = -1000L
                }

                // The chosen id and this page's type are kept for the next build.
                panelState?.let { state ->
                    state.selectedGiftId = targetId
                    state.selectedPageType = page.pageType
                }

                // Every item with the target id is marked, so duplicates are all selected; changed
                // is true only where the selected state flips on or stays on.
                items.forEach { item ->
                    if (item.id == targetId) {
                        item.selected = true
                        item.changed = true
                    } else {
                        if (item.selected) {
                            item.selected = false
                            item.changed = true
                        } else {
                            item.changed = false
                        }
                    }
                }
                return items
            }
            // Sentinel selection for a page with no items.
            panelState?.selectedGiftId = -1000L
        }

        return items
    }

    // ── Page-one-specific item building (sub-routine) ───────────────────

    private fun buildPageOneItems(
        page: GiftPage,
        allGiftsPage: GiftPage?,
    ): LinkedList<GiftPanelItem<out LinkBase>> {
        val groupItems = mutableMapOf<Int?, LinkedList<GiftPanelItem<out LinkBase>>>()

        // Gift to pull to the front, read from preferredGiftId; 0 means none.
        val anchorGiftId_ = panelState?.preferredGiftId ?: 0L
        // The preferred gift is moved first only when the force-insert-match-only strategy is off.
        val anchorFirst = !LiveGiftClientForceInsertMigrateSettings
            .enableStrategyForceInsertMatchGiftOnly()

        val giftList = LinkedList<GiftPanelItem<out LinkBase>>()
        val rawGifts = page.gifts
        // With the setting on, new ids are read once as a set; otherwise each gift is checked
        // separately.
        val newGiftIds: Set<Long>? = if (LiveGiftPanelLoadDurationSettings.enable)
            NewGiftIdStore.instance.ids else null

        // With the setting on, sponsor info comes from one map read before the loop; otherwise it
        // is fetched per gift.
        val sponsorMap: MutableMap<Long, *>? =
            if (LiveGiftPanelLoadDuration2Settings.enabled)
                GalleryUtils.getSponsorInfoMap() else null

        var anchorItem: GiftPanelItem<out LinkBase>? = null

        rawGifts.forEach { gift ->
            val item = createItem(gift)

            val sponsorInfo = if (sponsorMap != null)
                sponsorMap[gift.id]
            else
                GalleryUtils.getSponsorInfo(gift.id, null)

            // The map value must be null or a GiftSponsorInfo, or the cast throws; no info gives a
            // count of 0.
            val giftInfo = sponsorInfo as Gift.GiftSponsorInfo?
            item.sponsorLeftCount = giftInfo?.leftCountToSponsor ?: 0L

            // Hidden plain gifts still get their sponsor count but are neither listed nor marked
            // new.
            if (BooleanExt.isTrue(panelState?.hideNonFreeGifts) && gift.isPlainGift()) {
                return@forEach
            }

            // The anchor is held back for the front; if its id appears more than once, only the
            // last such item is kept.
            if (anchorFirst && anchorGiftId_ != 0L && anchorGiftId_ == gift.id) {
                anchorItem = item
            } else {
                giftList.addLast(item)
            }

            val markNew = if (newGiftIds != null)
                gift.id in newGiftIds else ChallengeProgressMapper.isNewGift(gift.id)
            if (markNew) item.isNew = true

            if (groupItems[gift.groupInTab] == null) {
                groupItems[gift.groupInTab] = LinkedList()
            }
        }

        if (anchorFirst) anchorItem?.let { giftList.add(0, it) }

        // For each pinned id, the first matching RegularGiftItem is moved out of the list, and a
        // new item is also added when allGiftsPage holds the id, so one gift can appear twice.
        if (BooleanExt.isTrue(panelState?.reorderEnabled)) {
            val pinned = panelState?.pinnedGiftIds
            if (!pinned.isNullOrEmpty()) {
                val tempList = LinkedList<GiftPanelItem<out LinkBase>>()
                pinned.forEach { pinnedId ->
                    for (i in giftList.indices) {
                        val entry = giftList[i]
                        if (entry is RegularGiftItem && entry.gift?.id == pinnedId) {
                            tempList.add(entry)
                            giftList.removeAt(i)
                            break
                        }
                    }
                    if (allGiftsPage != null) {
                        allGiftsPage.gifts
                            ?.firstOrNull { g -> g.id == pinnedId }
                            ?.let { g -> tempList.add(RegularGiftItem(g)) }
                    }
                }
                // Reversing and then prepending keeps pinned order: pinned 7,9 gives 9,7, and
                // prepending 9 then 7 puts 7,9 first.
                Collections.reverse(tempList)
                for (entry in tempList) {
                    giftList.addFirst(entry)
                }
            }
        }

        // Runs after pinning and before move-to-first.
        FirstRechargeGiftInjector.addGiftToPanel(giftList)

        // Runs last, so this gift ends first ahead of pinned and anchor items; only its first
        // match is moved.
        if (BooleanExt.isTrue(panelState?.moveToFirstEnabled)) {
            panelState?.moveToFirstGiftId?.let { targetId ->
                giftList.firstOrNull { it is RegularGiftItem && it.gift.id == targetId }
                    ?.let { found ->
                        giftList.remove(found)
                        giftList.addFirst(found)
                    }
            }
        }

        return giftList
    }
}
