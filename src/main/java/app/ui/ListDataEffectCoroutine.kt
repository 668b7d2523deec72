/*
 * Runs once the gift list data is ready. It reports how long the panel took to reach this stage,
 * then handles the initially chosen gift according to the list's select mode. Depending on that
 * mode and where the gift sits, it scrolls the page layout toward the gift or reports an exposure.
 * It then passes the gift to onItemSelected. With no initial gift it calls onEmpty instead, and
 * each exit closes the trace section it opened.
 */
package app.ui

import android.os.SystemClock
import kotlin.jvm.internal.AwS269S0300000_23

internal suspend fun ListDataEffectCoroutine(
    hierarchy: GiftPageContentHierarchyData,
    initialItem: AnchorGiftItem?,
    listData: GiftAnchorPanelGiftPageListData,
    pageLayout: PageLayout,
    onItemSelected: (AnchorGiftItem) -> Unit,
    onEmpty: () -> Unit,
) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ListDataLaunchedEffect$1$1")
    // The elapsed time is only meaningful if hierarchy.startTime was also read from
    // SystemClock.uptimeMillis.
    BannerEventLogger.reportPanelStage(8, hierarchy.enterFrom, SystemClock.uptimeMillis() - hierarchy.startTime)
    // This early return must end the trace itself, because the trace end at the bottom is never
    // reached.
    if (initialItem == null) {
        onEmpty()
        TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ListDataLaunchedEffect$1$1")
        return
    }
    val sortedAreaItems = ListUtils16.ofNullable(listData.activityInfo)
    val allItems = ListUtils17.concat(listData.items, sortedAreaItems)
    when (listData.selectMode) {
        GiftPanelEventType.INIT_WITH_SELECT -> {
            if (!initialItem.hasActEventId) {
                // Finds the first AnchorGiftItem with the same giftId; -1 means no match, so
                // nothing scrolls.
                val index = allItems.indexOfFirst { it is AnchorGiftItem && it.giftId == initialItem.giftId }
                if (index >= 0) {
                    // Becomes true when an activity exists and either has no gifts or has
                    // bannerType 3.
                    var bannerBlocksScroll = false
                    val activityInfo = listData.activityInfo
                    if (activityInfo != null) {
                        bannerBlocksScroll = activityInfo.gifts.isEmpty()
                    }
                    if (!bannerBlocksScroll) {
                        val activityInfo2 = listData.activityInfo
                        if (activityInfo2 != null && activityInfo2.bannerType == 3) {
                            bannerBlocksScroll = true
                        }
                    }
                    // The first few items stay in place when the banner is empty or of type 3
                    if (!(bannerBlocksScroll && 1 <= index && index < 5)) {
                        // For example, with the flag set, index 3 leaves the list in place, while
                        // index 0 or 5 still scrolls, with zero offset.
                        pageLayout.scrollToItem(index, 0)
                    }
                }
            }
        }
        GiftPanelEventType.SELECT -> {
            // A gift carrying an activity event id scrolls the list to the top instead of to its
            // own position.
            if (!initialItem.hasActEventId) {
                val index = allItems.indexOfFirst { it is AnchorGiftItem && it.giftId == initialItem.giftId }
                if (index >= 0) {
                    // Last item whose bottom edge lies within the viewport
                    val lastFullyVisible = pageLayout.layoutInfo.visibleItemsInfo
                        .filter {
                            // Masking keeps the low 32 bits of the packed size as the item's
                            // extent. For example, y 900 plus extent 200 is 1100, past a viewport
                            // end of 1080, so that item is not fully visible.
                            PackedIntOffset.getY(it.offset) + (it.size and 0xffffffffL).toInt() <=
                                pageLayout.layoutInfo.viewportEndOffset
                        }
                        .maxByOrNull { it.index }
                    // If no item is fully visible, this falls back to the last index overall, for
                    // example 19 for 20 items.
                    val lastIndex = lastFullyVisible?.index ?: (pageLayout.layoutInfo.totalItemsCount - 1)
                    // A gift already between the first visible item and the last fully visible
                    // item only reports an exposure. Otherwise isScrolling is set before the
                    // scroll is requested.
                    if (lastIndex >= index && firstVisibleItemIndex(pageLayout) <= index) {
                        reportExposure(listData, pageLayout, hierarchy, "click")
                    } else {
                        hierarchy.eventTracker.scrollState.isScrolling = true
                        scrollToIndex(index, hierarchy, pageLayout, allItems, AwS269S0300000_23(listData, pageLayout, hierarchy, 2))
                    }
                }
            } else if (firstVisibleItemIndex(pageLayout) != 0) {
                hierarchy.eventTracker.scrollState.isScrolling = true
                scrollToIndex(0, hierarchy, pageLayout, allItems, AwS269S0300000_23(listData, pageLayout, hierarchy, 3))
            } else {
                reportExposure(listData, pageLayout, hierarchy, "click")
            }
        }
        // This mode neither scrolls nor reports, but it still reaches onItemSelected.
        GiftPanelEventType.FE_UPDATE_ITEM_EVENT -> {
        }
    }
    // Reached for every select mode whenever an initial gift exists.
    onItemSelected(initialItem)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ListDataLaunchedEffect$1$1")
}
