/*
 * Recomputes the gift order for one gift panel page and writes the results back into the shared
 * GiftPanelLeaf. run wraps processPage in trace markers and rethrows any throwable that
 * ExceptionFilter does not mark ignorable. processPage derives an interaction flag and asks
 * GiftLeafBuilder for the reordered list. For pages of type 1 it also maps gift ids to forced
 * panel positions.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import java.util.LinkedList
import kotlin.jvm.internal.Ref

/**
 * elementRef is only read inside processPage, so a value written into it after construction is
 * still used.
 */
class GiftPageReorderTask(
    val leaf: GiftPanelLeaf,
    val page: GiftPage,
    val items: LinkedList<BaseGiftItem2<out LinkBase>>,
    val giftId: Long,
    val elementRef: Ref.LongRef
) : Runnable {

    fun processPage() {
        val pageItems = items
        val insertIds = leaf.insertIds
        val pinnedIds = leaf.pinnedIds
        val excludedIds = leaf.excludedIds
        // The flag is false when there are no poll gifts. Otherwise it needs four things: the
        // UserIsAnchorChannel value must be exactly false (null fails), interaction must be
        // visible, the recipient role must be ANCHOR, and the poll room id must differ from the
        // current room.
        val isInteract = if (GiftManager.inst().pollGifts == null) {
            false
        } else {
            leaf.rootViewModel?.dataChannel?.get(
                UserIsAnchorChannel::class.java
            ) == false && ServiceLocator26.getService(
                IRoomFunctionService::class.java
            ).isInteractionVisible && GiftRecipientHolder.role === GiftPanelRole.ANCHOR && (
            FeatureFlags124.pollRoomId.get() !=
            ServiceLocator26.getService(IRoomFunctionService::class.java).currentRoomId
        )
        }
        val largeItemId = elementRef.element
        val priorityGifts = leaf.priorityIds
        val reorderIds = leaf.reorderIds
        val currencyInfo = LocalCurrencyGiftHelper.getCurrentInfo()
        // When there is no currency info, -1 is passed as the local currency gift id.
        leaf.reorderedGifts = GiftLeafBuilder.buildLeaf(
            page,
            pageItems,
            insertIds,
            pinnedIds,
            excludedIds,
            isInteract,
            giftId,
            largeItemId,
            priorityGifts,
            reorderIds,
            currencyInfo?.giftId ?: -1L
        )
        if (page.pageType == 1) {
            val items = items
            val insertIds = leaf.insertIds
            val pinnedIds = leaf.pinnedIds
            val excludedIds = leaf.excludedIds
            val largeItemId = elementRef.element
            val viewModel = leaf.rootViewModel
            val giftList =
                viewModel?.dataChannel?.get(ViewerWishesStatus::class.java)?.gift?.viewerWishesGiftList
            val reorderIds = leaf.reorderIds
            val resultMap = LinkedHashMap<Long, Int>()
            // The offset is 0 only when the list starts with a GiftTipItem, so an empty list gives
            // 1. For example, [A, B] places B at 1+1=2, and [tip, A, B] places B at 2+0=2.
            val startIndex = if (!items.isNullOrEmpty() && items[0] is GiftTipItem) 0 else 1
            // A pinned id is mapped only when excludedIds is non-null and lacks it, so a null
            // excludedIds skips every pinned id. An id missing from items maps to -1 plus the
            // offset.
            pinnedIds?.forEach { id ->
                excludedIds?.contains(id)?.let { if (!it) {
                    resultMap[id] = items?.indexOfFirst { (if (!(it == null || it.id != id)) true else false) }!! + startIndex
                } }
            }
            // Every group uses the same lookup. A repeated id keeps its first slot in the
            // LinkedHashMap's order and is given the same value again.
            insertIds?.forEach { id ->
                resultMap[id] = items?.indexOfFirst { (if (!(it == null || it.id != id)) true else false) }!! + startIndex
            }
            // A large item id of zero or below counts as none.
            if (largeItemId > 0) {
                resultMap[largeItemId] = items?.indexOfFirst { (if (!(it == null || it.id != largeItemId)) true else false) }!! + startIndex
            }
            giftList?.forEach {
                resultMap[it] =
                    items?.indexOfFirst { item -> (if (!(item == null || item.id != it)) true else false) }!! + startIndex
            }
            reorderIds?.forEach {
                resultMap[it] =
                    items?.indexOfFirst { item -> (if (!(item == null || item.id != it)) true else false) }!! + startIndex
            }
            leaf.forcedPositions = resultMap
            Logger26.i(
                "GiftPanelLeaf",
                "forceInsertGiftsForInteractivePageReorder: ${leaf.forcedPositions}"
            )
        }
    }

    override fun run() {
        TraceLogger.begin("GiftPanelLeafV2@f893.processPage\$2\$runnable\$1")
        try {
            processPage()
        } catch (e: Throwable) {
            // Ignorable throwables are dropped without logging.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("GiftPanelLeafV2@f893.processPage\$2\$runnable\$1")
    }
}
