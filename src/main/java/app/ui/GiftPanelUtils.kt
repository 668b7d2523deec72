/*
 * Rebuilds the head of the gift panel list based on three conditions: whether first recharge is
 * showing, whether the page has favourites, and whether frequent gifts exist. It keeps the
 * caller's id lists and the list decoration in step with the result. refreshGiftPanel edits
 * giftList in place and refills frequentIds, favoriteIds and boostedIds. It then sets the
 * decoration's panelState and invalidates its decorations so the background is redrawn. Items are
 * located with findGiftItem, and the configured default gift is placed with insertDefaultGift,
 * which relies on isSameGiftItem to avoid duplicates. updateFavouriteGifts rewrites a page's
 * favourites in the order of an id list.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFirstRechargeForceInsertFreqUsedGiftSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInsertSelectedGiftOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDuration2Settings
import com.bytedance.android.livesdk.model.Gift

import java.util.ArrayList
import java.util.LinkedList

object GiftPanelUtils {
    const val DEFAULT_VALUE = 0

    /**
     * Returns null only for a null gift. Type 23 is tested before 22, so a gift matching both
     * checks gets 23; any other gift keeps its own type.
     */
    fun getGiftPanelType(gift: Gift?): Int? {
        if (gift == null) {
            return null
        }
        return when {
            gift.usesPanelType23() -> 23
            gift.usesPanelType22() -> 22
            else -> gift.type
        }
    }

    /**
     * Linear scan that returns the first item whose id matches and whose model is a Gift shown on
     * the panel. An item with a matching id that is not displayed is skipped, and the scan goes
     * on.
     */
    fun findGiftItem(items: LinkedList<GiftPanelItem2?>, gift: Gift): GiftPanelItem2? {
        for (item in items) {
            if (item != null && item.getGiftId() == gift.id) {
                val item1 = item.model
                if (item1 is Gift && item1 != null && item1.isDisplayedOnPanel) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Only giftList and the three id lists are modified. dataList and fullGifts are read only, and
     * testResultOnly suppresses only the autofill report.
     */
    fun refreshGiftPanel(
        giftPage: GiftPage,
        giftList: LinkedList<GiftPanelItem2?>,
        dataList: LinkedList<GiftPanelItem2?>,
        fullGifts: List<*>?,
        frequentIds: MutableList<Long>,
        favoriteIds: MutableList<Long>,
        boostedIds: MutableList<Long>,
        decoration: GiftPanelDecoration?,
        testResultOnly: Boolean = false,
        frequentPriority: Boolean = false
    ) {
        // While first recharge is shown, no header is inserted and the decoration falls back to
        // NONE, which paints behind position 0.
        if ((FirstRechargeServiceProvider.get() as FirstRechargeService).shouldShowFirstRecharge()) {
            // no favourite section while first recharge is shown
            favoriteIds.clear()
            boostedIds.clear()

            decoration?.apply {
                panelState = PanelState10.NONE
                recyclerView?.invalidateItemDecorations()
            }

            // The setting only decides whether frequentIds is filled; giftList is left unchanged
            // either way.
            if (LiveGiftFirstRechargeForceInsertFreqUsedGiftSetting.isEnabled) {
                // keep the frequent gift ids without adding a header
                val freqIdList = FreqGiftHelper.collectFrequentGiftIds(giftList, dataList, fullGifts)
                frequentIds.clear()
                frequentIds.addAll(freqIdList)
            } else {
                frequentIds.clear()
            }
            return
        }

        // fav gift part
        if (giftPage.favouriteGifts?.isEmpty() != false) {
            // no favourites: fall back to the frequent gift part
            favoriteIds.clear()
            boostedIds.clear()

            // When there are frequent ids, a frequent header carrying those ids goes to index 0.
            val freqIdList = FreqGiftHelper.collectFrequentGiftIds(giftList, dataList, fullGifts)
            if (freqIdList.isNotEmpty()) { // exist freq gift
                // add freq header
                giftList.addFirst(GiftItemTypeSix(PanelItemHolder(FrequentHeaderItem(freqIdList))))

                frequentIds.clear()
                frequentIds.addAll(freqIdList)

                decoration?.apply {
                    panelState = PanelState10.DISPLAY_FREQ
                    recyclerView?.invalidateItemDecorations()
                    // These ids are the ones the decoration includes in its one-time display
                    // event.
                    frequentGiftIds = freqIdList
                }
            } else { // non exist freq gift
                // With frequentPriority set, this branch leaves giftList, frequentIds and the
                // decoration as they were.
                if (!frequentPriority) {
                    // insert empty header
                    giftList.addFirst(GiftItemTypeSix(PanelItemHolder(EmptyPanelItem())))

                    if (LiveGiftInsertSelectedGiftOptSetting.enable()) {
                        // use default gift
                        insertDefaultGift(giftList, giftList, 1, true)
                    }

                    // clear freq gift ids
                    frequentIds.clear()

                    decoration?.apply {
                        panelState = PanelState10.EMPTY
                        recyclerView?.invalidateItemDecorations()
                    }
                }
            }
        } else {
            // items of the favourite section
            val favoriteGiftItems = LinkedList<GiftPanelItem2?>()
            // backfilled items added to the favourite section
            val boostedGifts = LinkedList<GiftPanelItem2?>()
            // new panel list: header, favourite section, then the rest
            val testGiftItems = LinkedList<GiftPanelItem2?>()

            // look up favourites in the panel list first, then in the data list
            giftPage.favouriteGifts?.forEach { favGift ->
                findGiftItem(giftList, favGift)?.let {
                    // The panel list is searched first. The data list is used only for favourites
                    // that are not currently on the panel, and favourites found in neither are
                    // dropped.
                    favoriteGiftItems.add(it)
                } ?: run {
                    findGiftItem(dataList, favGift)?.let {
                        favoriteGiftItems.add(it)
                    }
                }
            }

            // Taken before backfill, so the header receives only real favourites.
            val favIds = arrayListOf<Long>().apply {
                favoriteGiftItems.forEach { it?.getGiftId()?.let { id -> add(id) } }
            }
            // True when some favourites could not be found. For example, 3 favourites with 2 found
            // gives 2 < 3, so anim is true.
            val anim = favoriteGiftItems.size < (giftPage.favouriteGifts?.size ?: 0)
            val fav = LinkedList(favIds)

            // fill the favourite section up to 4 items with backfill gifts
            if (favoriteGiftItems.size < 4) {
                val favouriteCountBeforeBackfill = favoriteGiftItems.size
                // ids that must not be backfilled
                val defaultSourceDataIds = mutableSetOf<Long>()

                // Poll gift ids are excluded from backfill.
                GiftManager.inst().getPollGifts()?.firstGift?.let {
                    defaultSourceDataIds.add(it.id)
                }
                GiftManager.inst().getPollGifts()?.secondGift?.let {
                    defaultSourceDataIds.add(it.id)
                }

                // The round id is excluded only when it is positive.
                GiftPollStore.getLinkMicRoundId().takeIf { it > 0 }?.apply {
                    defaultSourceDataIds.add(this)
                }

                // Ids already in the section are excluded, so backfill never repeats a favourite.
                if (favoriteGiftItems.isNotEmpty()) {
                    val shownGiftIds = mutableSetOf<Long>()
                    favoriteGiftItems.forEach { it?.getGiftId()?.let { id -> shownGiftIds.add(id) } }

                    defaultSourceDataIds.addAll(shownGiftIds)
                }

                // Backfill candidates are searched only in giftList, in backfillGifts order, and
                // are taken until the section holds 4 items.
                giftPage.backfillGifts?.forEach { giftItem ->
                    if (giftItem.id !in defaultSourceDataIds) {
                        findGiftItem(giftList, giftItem)?.let {
                            if (favoriteGiftItems.size < 4) {
                                favoriteGiftItems.add(it)
                                boostedGifts.add(it)
                            }
                        }
                    }
                }

                if (boostedGifts.isNotEmpty()) {
                    val prices = LinkedList<Int>()
                    val idxes = LinkedList<Int>()
                    val boostedGiftIds = LinkedList<Long>()
                    boostedGifts.forEachIndexed { index, gift ->
                        gift?.let {
                            prices.add(it.getPrice())
                            // 1-based position in the favourite section
                            idxes.add(index + favouriteCountBeforeBackfill + 1)
                            boostedGiftIds.add(it.getGiftId()!!)
                        }
                    }

                    // testResultOnly suppresses only the report; the list is still rebuilt below.
                    if (!testResultOnly) {
                        val favGiftIds =
                            arrayListOf<Long>().apply {
                                favoriteGiftItems.forEach { item -> item?.getGiftId()?.let { add(it) } }
                            }
                        EventFactory.createEvent("edit_featured_area_autofill").also {
                            it.applyDefaults()
                            GiftFeaturedAreaLogger.addCommonParams(it)
                            it.param(prices, "autofill_gift_price")
                            it.param(idxes, "autofill_position")
                            it.param(boostedGiftIds, "autofill_gift_id")
                            it.param(favGiftIds, "featured_gift_id_set")
                            it.report()
                        }
                    }
                }
            }

            // The section is empty only when no favourite was found and no backfill gift matched.
            if (favoriteGiftItems.isEmpty()) {
                // empty data
                giftList.addFirst(GiftItemTypeSix(PanelItemHolder(EmptyPanelItem())))

                // clear freq gift ids
                frequentIds.clear()

                decoration?.apply {
                    panelState = PanelState10.EMPTY
                    recyclerView?.invalidateItemDecorations()
                }
            } else {
                // process layout
                testGiftItems.apply {
                    // add fav part
                    addFirst(
                        GiftItemTypeSix(
                            PanelItemHolder(
                                FavouriteHeaderItem(
                                    fav,
                                    giftPage.useBackfillSpecialText && boostedGifts.isNotEmpty(),
                                    anim,
                                ),
                            ),
                        ),
                    )
                    addAll(favoriteGiftItems)

                    // Appends the default gift after the favourites unless an item with the same
                    // key or id is already there. The gift is looked up in giftList.
                    insertDefaultGift(this, giftList, this.size, false)

                    // add the remaining panel items
                    if (LiveGiftPanelLoadDuration2Settings.enabled) {
                        val skuIds = this.mapTo(LinkedHashSet<Any?>()) {
                            it?.getItemKey()
                        }
                        giftList.forEach {
                            if (it?.getItemKey() !in skuIds) {
                                this.add(it)
                            }
                        }
                    } else {
                        giftList.forEach {
                            if (!this.contains(it)) {
                                this.add(it)
                            }
                        }
                    }
                }

                // set auto-fill flag
                if (boostedGifts.isNotEmpty() && giftPage.useBackfillSpecialText) {
                    boostedGifts.forEach { it?.backfilled = true }
                }

                // refresh panel list
                giftList.apply {
                    // The list is refilled in place, so the caller's reference sees the new order.
                    clear()
                    addAll(testGiftItems)
                }

                // clear & add fav gift ids
                favoriteIds.clear()
                // favoriteIds covers the whole section, backfilled gifts included, while
                // boostedIds holds just the backfilled subset.
                favoriteGiftItems.forEach {
                    it?.let {
                        favoriteIds.add(it.getGiftId()!!)
                    }
                }
                boostedIds.clear()
                boostedGifts.forEach {
                    it?.let {
                        boostedIds.add(it.getGiftId()!!)
                    }
                }

                // clear freq gift ids
                frequentIds.clear()

                decoration?.apply {
                    panelState = PanelState10.DISPLAY_FAV
                    recyclerView?.invalidateItemDecorations()
                }
            }
        }
    }

    /**
     * Does nothing when the stored id is not positive or when no item in dataList carries that id.
     */
    fun insertDefaultGift(
        panelList: LinkedList<GiftPanelItem2?>,
        dataList: LinkedList<GiftPanelItem2?>,
        position: Int,
        isEmptyItem: Boolean,
    ) {
        // use default gift
        val defaultGiftId =
            GiftSettingsStore.getLong(HostContext.hostContext, "default_dialog_item")
                .let { if (it > 0) it else null }
                ?: return
        val defaultGiftItem =
            dataList.find {
                it?.getGiftId() == defaultGiftId
            } ?: return
        if (isEmptyItem) {
            // drop existing copies of the default gift
            panelList.removeAll { it == defaultGiftItem }
        }
        // Skips the insert when another item with the same key, or the same id when a key is
        // missing, is still present.
        if (panelList.isNotEmpty() && panelList.any { isSameGiftItem(it, defaultGiftItem) }) {
            return
        }
        // insert the default gift at the clamped position
        panelList.add(position.coerceIn(0, panelList.size), defaultGiftItem)
    }

    /**
     * Same instance means true, and a single null means false. Keys are compared when both are
     * present, otherwise gift ids. For example, if one key is null, the ids decide.
     */
    fun isSameGiftItem(
        giftPanelItem: GiftPanelItem2?,
        newGiftItem: GiftPanelItem2?,
    ): Boolean {
        if (giftPanelItem === newGiftItem) return true
        if (giftPanelItem == null || newGiftItem == null) return false
        return if (giftPanelItem.getItemKey() != null &&
            newGiftItem.getItemKey() != null
        ) {
            giftPanelItem.getItemKey() == newGiftItem.getItemKey()
        } else {
            giftPanelItem.getGiftId() == newGiftItem.getGiftId()
        }
    }

    fun updateFavouriteGifts(dataList: ArrayList<GiftPage>, list: List<Number>) {
        val favouriteGiftList = LinkedList<Gift>()
        val totalGiftList = ArrayList<Gift>().also {
            dataList.forEach { dataItem -> dataItem.gifts.toCollection(it) }
        }
        // toMutableSet keeps insertion order, so page gifts come first, then favourites. The first
        // gift with a matching id wins.
        totalGiftList.toMutableSet().also { totalSet ->
            dataList.forEach {
                // Only pages of type 1 have their favourites rewritten. Ids with no matching gift
                // are dropped, and the order of the given ids is kept.
                if (it.pageType == 1) {
                    it.favouriteGifts?.let { favouriteGifts -> totalSet.addAll(favouriteGifts) }
                    // keep the order of the given ids, first match only
                    list.forEach { id ->
                        totalSet.firstOrNull { giftItem -> giftItem.id == id.toLong() }?.let { giftItem ->
                            favouriteGiftList.add(giftItem)
                        }
                    }
                    // Replaces the page's favourites with the matched gifts.
                    it.favouriteGifts = favouriteGiftList
                }
            }
        }
    }
}
