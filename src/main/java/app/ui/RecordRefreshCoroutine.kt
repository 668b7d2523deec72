package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import java.util.LinkedList
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS34S0001000_24
import kotlin.jvm.internal.AwS586S0100000_24

/**
 * Coroutine body of the view model's refresh. Marks the page as refreshing, loads the first page
 * of gift records, builds the item list with the tip header and a footer, and updates the state
 * plus the refreshing flag.
 */
internal suspend fun GiftAnchorPanelRecordPageCenterAssemViewModel.refreshRecords(
    currentItems: List<Marker3>,
) {
    TraceSection.begin("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.refresh\$1")
    try {
        if (currentItems.isEmpty()) {
            setState(AFwS257S0000000_24.`get$arr$`(28))
        } else {
            val notificationState = RecordPageNotificationState.copyWith(state.notificationState, true, false)
            setState(AwS586S0100000_24(notificationState, 34))
        }
        val fetchGiftRecords2 = fetchGiftRecords2(null, null)
        lastRefreshTime = TimeUtils5.now()
        refTimestamp = fetchGiftRecords2.refTimestamp
        hasMore = fetchGiftRecords2.hasNext
        val dataList = LinkedList<Marker3>()
        withContext(CoroutineDispatchers.ioDispatcher) {
            appendRecordItems(fetchGiftRecords2, dataList)
        }
        setState(AwS586S0100000_24(fetchGiftRecords2, 35))
        if (!fetchGiftRecords2.giftRecords.isEmpty()) {
            val dismissReason = "tip dismiss due to max time"
            val tipShowCount = FeatureFlags124.tipShowCount
            val storedCount = tipShowCount.get()
            val shownTimes = storedCount ?: 0.0
            if (shownTimes >= maxTipTime) {
                Logger26.log(tag, dismissReason)
            } else {
                dataList.addFirst(TipHeader)
                // The stored count grows at most once per view model.
                if (!hasCountedTip) {
                    tipShowCount.set(shownTimes + 1)
                    hasCountedTip = true
                }
            }
            if (fetchGiftRecords2.hasNext) {
                dataList.add(LoadMoreFooter)
            } else {
                dataList.add(NoMoreFooter)
            }
            val isEmpty = currentItems.isEmpty()
            val size = fetchGiftRecords2.giftRecords.size
            if (isEmpty) {
                setState(AwS34S0001000_24(size, 16))
            }
            setState(AwS586S0100000_24(dataList, 389))
            onRecordsUpdated()
        } else if (fetchGiftRecords2.showTotalDiamonds) {
            dataList.add(EmptyRecordItem)
            val isEmpty2 = currentItems.isEmpty()
            val size2 = fetchGiftRecords2.giftRecords.size
            if (isEmpty2) {
                setState(AwS34S0001000_24(size2, 16))
            }
            setState(AwS586S0100000_24(dataList, 389))
            onRecordsUpdated()
        } else {
            setState(AFwS257S0000000_24.`get$arr$`(29))
        }
        refreshing = false
    } catch (e: Throwable) {
        if (currentItems.isEmpty()) {
            setState(AwS586S0100000_24(e, 36))
        } else {
            val notificationState = RecordPageNotificationState.copyWith(state.notificationState, false, true)
            setState(AwS586S0100000_24(notificationState, 37))
        }
        refreshing = false
    }
            TraceSection.end("GiftAnchorPanelRecordPageCenterAssemViewModel@1e9e.refresh\$1")
}
