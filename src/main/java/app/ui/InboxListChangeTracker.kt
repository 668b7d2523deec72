/*
 * Gathers list and item change records for one inbox scene between start and refresh, and then
 * posts one MonitorData summary. start resets the state and the shared InboxAvatarCache, diffList
 * and diff store list snapshots, release turns the pending identities into one SingleChangeDetail,
 * and refresh adds up the details and the slow images into a weighted score. After refresh,
 * diffList, diff and release do nothing until start is called again.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.change.InboxListChangeEventReporter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class InboxListChangeTracker(private val scene: String) : ToolbarController {
    private val configLazy by lazy { InboxListChangeConfigHolder.getConfig() }
    /**
     * Its reason string becomes the type of the posted MonitorData.
     */
    private var loadReason: LoadReason = InitialLoadReason
    private val listChangeIdentities = mutableSetOf<String>()
    private val itemChangeIdentities = mutableListOf<String>()
    private val changeDetails = CopyOnWriteArrayList<InboxListChangeEventReporter.SingleChangeDetail>()
    private val listChangeState: ListDiffObserver by lazy { ListDiffObserver() }
    private val itemChangeState: ListDiffObserver by lazy { ListDiffObserver() }
    /**
     * Set by refresh and cleared by start; while it is set, diffs and release are ignored.
     */
    private val finished = AtomicBoolean(false)

    /**
     * Returns without recording anything when no identities are pending, so no empty detail gets
     * into the counts.
     */
    override fun release() {
        if (finished.get()) return

        if (listChangeIdentities.isEmpty() && itemChangeIdentities.isEmpty()) {
            return
        }
        changeDetails.add(
            InboxListChangeEventReporter.SingleChangeDetail(
                listChangeIdentities.size,
                itemChangeIdentities.size,
                LinkedHashSet(),
                CopyOnWriteArrayList(),
            ).also {
                it.itemChangeIdentity.addAll(itemChangeIdentities)
                it.listChangeIdentity.addAll(listChangeIdentities)
            }
        )
        // Clears the snapshots and identities so the next batch starts empty.
        listChangeState.oldItems.clear()
        listChangeState.newItems.clear()
        itemChangeState.oldItems.clear()
        itemChangeState.newItems.clear()
        itemChangeIdentities.clear()
        listChangeIdentities.clear()
    }

    override fun getListObserver(): ListDiffObserver {
        return listChangeState
    }

    override fun getSnapshot(): ListDiffObserver {
        return itemChangeState
    }

    override fun refresh() {
        // Marks the tracker as finished first, so a late diff or release cannot add to a summary
        // that is being built.
        finished.compareAndSet(false, true)

        var totalChangeItemList = 0
        var changeItemWidgetCount = 0
        var changeListListCount = 0
        var listTotalChangeCount = 0
        var itemTotalChangeCount = 0

        val listChangeDetail = HashMap<String, Int>()
        val itemChangeDetail = HashMap<String, Int>()
        val imgChangeDetail = HashMap<String, Int>()

        var score = 0f

        // As an example, details with (list 2, item 0) and (list 0, item 3) give totalChangeTimes
        // 2, listTotalChangeTimes 1, itemTotalChangeTimes 1 and a score of 2·listChangeWeight +
        // 3·itemChangeWeight.
        changeDetails.forEach { detail ->
            totalChangeItemList++
            if (detail.listChangeCount > 0) {
                changeItemWidgetCount++
                listTotalChangeCount += detail.listChangeCount
                score += detail.listChangeCount * configLazy.listChangeWeight
            }
            if (detail.itemChangeCount > 0) {
                changeListListCount++
                itemTotalChangeCount += detail.itemChangeCount
                score += detail.itemChangeCount * configLazy.itemChangeWeight
            }

            // Counts the details that each identity appears in; the list identities are a set, so
            // each counts once per detail, but repeats in the item list are counted each time.
            detail.listChangeIdentity.forEach {
                listChangeDetail[it] = (listChangeDetail[it] ?: 0) + 1
            }
            detail.itemChangeIdentity.forEach {
                itemChangeDetail[it] = (itemChangeDetail[it] ?: 0) + 1
            }
        }

        // count slow-loaded images per category, then reset the avatar cache
        val imgResult = HashMap<String, Int>()
        // Only ValueTag entries, whose build time was above the threshold, are counted for each
        // category.
        InboxAvatarCache.avatarCache.values
            .filterIsInstance<ValueTag>()
            .groupBy { it.category }
            .forEach { (key, values) -> imgResult[key] = values.size }
        // Clearing the cache here means each image is counted in one summary only.
        InboxAvatarCache.needsRefresh = false
        InboxAvatarCache.avatarCache.clear()
        var imgChangeCount = 0
        imgResult.forEach { (key, value) ->
            imgChangeCount += value
            imgChangeDetail[key] = value
        }

        // Each slow image adds imgChangeWeight to the score.
        score += imgChangeCount * configLazy.imgChangeWeight

        val monitorData = MonitorData(
            scene = scene,
            type = loadReason.reason,
            score = score,
            totalChangeTimes = totalChangeItemList,//总刷新次数
            listTotalChangeTimes = changeItemWidgetCount,//整个页面列表刷新次数
            itemTotalChangeTimes = changeListListCount,//满足条件的item刷新次数
            listTotalChangeCount = listTotalChangeCount,//列表被刷新的item列表总个数
            itemTotalChangeCount = itemTotalChangeCount,
            imgTotalChangeCount = imgChangeCount,
            listChangeCountDetail = listChangeDetail,
            itemChangeCountDetail = itemChangeDetail,
            imgChangeCountDetail = imgChangeDetail,
        ).apply {
            // The copy keeps the details for the posted data after changeDetails is cleared below.
            detail = CopyOnWriteArrayList(changeDetails)
        }

        EventBus.post {
            monitorData
        }
        changeDetails.clear()
    }

    override fun start(reason: LoadReason) {
        loadReason = reason
        changeDetails.clear()
        val scene = scene
        // Resets the singleton cache and points its scene at this tracker, so cacheAvatar keeps
        // only this scene's tags; a later start by another tracker overrides it.
        InboxAvatarCache.avatarCache.clear()
        InboxAvatarCache.needsRefresh = true
        InboxAvatarCache.scene = scene
        finished.set(false)
    }

    override fun diffList(oldItems: List<ItemDiffable>, newItems: List<ItemDiffable>) {
        if (finished.get()) return

        // Copies the lists so later changes to the caller's lists do not affect the stored
        // snapshot.
        listChangeState.oldItems = ArrayList(oldItems)
        listChangeState.newItems = ArrayList(newItems)
    }

    override fun diff(oldItems: List<ItemDiffable>, newItems: List<ItemDiffable>) {
        if (finished.get()) return

        itemChangeState.oldItems = ArrayList(oldItems)
        itemChangeState.newItems = ArrayList(newItems)
    }
}
