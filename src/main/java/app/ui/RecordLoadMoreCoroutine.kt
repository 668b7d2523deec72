package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import java.util.LinkedList
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS586S0100000_24

/**
 * Coroutine body of the view model's load-more. Marks the page as loading more, fetches the page
 * after [GiftAnchorPanelRecordPageCenterAssemViewModel.refTimestamp] and appends the new items
 * with a footer.
 */
internal suspend fun GiftAnchorPanelRecordPageCenterAssemViewModel.loadMoreRecords() {
    TraceSection.begin("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.loadMore\$1")
    try {
        val pageData = state.giftRecordPageData
        val dataList = pageData.dataList
        val kind = AnchorGiftRecordPageData(dataList, LoadMoreResult.LOAD_MORE_START)
        setState(AwS586S0100000_24(kind, 31))
        val refTime = refTimestamp
        val otherSize = state.giftRecordPageData
            .dataList
            .count { it is GiftIconInfo2 }
            .toLong()
        val fetchGiftRecords2 = fetchGiftRecords2(refTime, otherSize)
        // A refresh moved the cursor while this page was loading; drop the result.
        if (refTime != refTimestamp) {
            loadingMore = false
            TraceSection.end("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.loadMore\$1")
            return
        }
        refTimestamp = fetchGiftRecords2.refTimestamp
        hasMore = fetchGiftRecords2.hasNext
        val loadMoreUiData = withContext(CoroutineDispatchers.ioDispatcher) {
            buildRecordItems(fetchGiftRecords2)
        }
        val copy = LinkedList(state.giftRecordPageData.dataList)
        copy.removeAll(AFwS257S0000000_24.`get$arr$`(27))
        if (!loadMoreUiData.isEmpty()) {
            copy.addAll(loadMoreUiData)
            if (fetchGiftRecords2.hasNext) {
                copy.add(LoadMoreFooter)
            } else {
                copy.add(NoMoreFooter)
            }
        } else {
            hasMore = false
            copy.add(NoMoreFooter)
        }
        setState(AwS586S0100000_24(copy, 32))
        loadingMore = false
    } catch (e: Throwable) {
        val pageData = state.giftRecordPageData
        val dataList = pageData.dataList
        val kind = AnchorGiftRecordPageData(dataList, LoadMoreResult.LOAD_MORE_FAIL)
        setState(AwS586S0100000_24(kind, 33))
        loadingMore = false
    }
            TraceSection.end("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.loadMore\$1")
}
