/*
 * Holds the in-memory state of a paid collection's episode list: an ordered item list with a
 * companion set of seqIds used to drop duplicates, plus flags, counts, server responses and a
 * focused item. addItems merges pages so that items stays sorted by seqId and leaves out the
 * focused aid. getItemRange and isSeqRangeValid then read windows of that list by seqId. The
 * update methods replace list entries through data-class copy, though purchase and
 * resume-timestamp fields are also set directly on the aweme info objects the items share. clear
 * resets the list, set, counts and responses but leaves focusedItem and isDataReady as they are.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaPlayProgressService
import com.ss.android.ugc.aweme.model.PaidCollectionPanelResponse
import com.ss.android.ugc.aweme.model.PaidCollectionRecommendResponse

class PaidCollectionStateImpl : CollectionCacheEntry {
    private var isDataReady = false
    private var totalCount = 0
    private var seriesComplete = false
    private val items = mutableListOf<PaidContentDetailVideoItem>()
    /**
     * Mirrors the seqIds held in items so addItems can skip known episodes with a hash lookup; it
     * must grow with every insertion and be cleared together with items.
     */
    private val seqIds = hashSetOf<Int>()
    private var recommendResponse: PaidCollectionRecommendResponse? = null
    private var panelResponse: PaidCollectionPanelResponse? = null
    /**
     * The second component is the seqId of the episode after the focused one, filled in by
     * addItems (-1 when none follows); setFocusedItem leaves it null.
     */
    private var focusedItem: Pair<PaidContentDetailVideoItem, Int?>? = null
    private var purchased = false

    /**
     * Resolved from ServiceManager on first use and then cached; when it resolves to null,
     * updatePlayProgress skips every item.
     */
    private val playProgressService: Lazy<MiniDramaPlayProgressService?> = lazy {
        ServiceManager.get().getService(MiniDramaPlayProgressService::class.java)
    }

    override fun setDataReady(ready: Boolean) {
        isDataReady = ready
    }

    override fun setTotalCount(count: Int) {
        totalCount = count
    }

    override fun setSeriesComplete(complete: Boolean) {
        seriesComplete = complete
    }

    override fun setRecommendResponse(response: PaidCollectionRecommendResponse?) {
        recommendResponse = response
    }

    override fun setPanelResponse(response: PaidCollectionPanelResponse?) {
        panelResponse = response
    }

    override fun setFocusedItem(item: PaidContentDetailVideoItem) {
        focusedItem = Pair(item, null)
    }

    override fun setPurchased(purchased: Boolean) {
        this.purchased = purchased
    }

    /**
     * Sets isPlaying only on items whose aweme aid equals aid and clears it on every other playing
     * item, including items without an aweme, replacing entries by index in one pass. Unless the
     * matching item is already last-watched, a false lastWatchedFlag then clears isLastWatched on
     * all items, while a true flag changes nothing further.
     */
    override fun updateLastWatched( aid: String, lastWatchedFlag: Boolean) {
        // 1. 先重置其他item的播放状态为false
        items.forEachIndexed { index, item ->
            if (item.isPlaying) {
                //取到item的aweme的aid，不等于当前播放视频的aid时取消播放状态
                val itemAwemeId = item.videoItem.aweme?.aid
                if (itemAwemeId != aid) {
                    items[index] = item.copy(isPlaying = false)
                }
            }
            //如果当前item的aid等于要被设置为正在播放的aid，则改变播放状态
            val itemAweme = item.videoItem.aweme
            if (itemAweme?.aid == aid) {
                items[index] = item.copy(isPlaying = true)
            }
        }

        //目标item已经是最后观看的item时直接返回
        val currentLastWatched = items.find { it.videoItem.aweme?.aid == aid }?.videoItem?.isLastWatched ?: false

        // The lookup takes the first item with this aid; with no match it counts as not
        // last-watched, so the reset below still runs.
        if(currentLastWatched){
            return
        }

        if(!lastWatchedFlag) {
            //lastWatchedFlag为false时，将所有标记了lastWatched的item改成false
            items.forEachIndexed { index, item ->
                if (item.videoItem.isLastWatched) {
                    items[index] =
                        item.copy(videoItem = item.videoItem.copy(isLastWatched = false))
                }
            }
        }
    }

    /**
     * Returns up to limit items starting at the item whose seqId matches, or an empty list when
     * none matches. Example: with 10 items, a match at index 8 and limit 5, safeLimit is 10 and
     * indices 8 and 9 are returned. A limit of 0 makes index equal safeLimit, so the matching item
     * alone is returned.
     */
    override fun getItemRange(seqId: Int, limit: Int): List<PaidContentDetailVideoItem> {
        try {
            // 获取对齐到seq的起始索引
            val index = items.indexOfFirst { it.videoItem.seqId == seqId }
            if(index <0 || items.isEmpty()) return mutableListOf<PaidContentDetailVideoItem>()

            //将index之后的limit个返回
            return if (items.isNotEmpty()) {
                val safeLimit = (index + limit).coerceAtMost(items.size)
                if (index == safeLimit) {
                    // 返回仅包含 index 对应的元素的单元素列表
                    listOf(items[index])
                } else {
                    // subList is a view backed by items, so later changes to items show through
                    // it, and a structural change makes the view fail on its next access.
                    items.subList(index, safeLimit)
                }
            } else {
                mutableListOf<PaidContentDetailVideoItem>()
            }
        } catch (e: Exception) {
            // A negative limit makes subList throw, which ends here as an empty list.
            return mutableListOf<PaidContentDetailVideoItem>()
        }

    }

    override fun getRecommendResponse() = recommendResponse
    override fun getPanelResponse() = panelResponse
    override fun getFocusedItem() = focusedItem
    override fun isPurchased() = purchased
    override fun isDataReady() = isDataReady
    override fun isSeriesComplete() = seriesComplete
    /**
     * Subtracts one when purchased is set; e.g. totalCount 20 with purchased true gives 19, which
     * isSeqRangeValid uses as the highest expected seqId.
     */
    override fun availableCount() = totalCount - if (purchased) 1 else 0

    override fun hasFocusedAweme() = focusedItem?.first?.videoItem?.aweme != null

    /**
     * Treats endSeq as a count: it checks that the item endSeq positions on from startSeq,
     * counting startSeq as the first, has the seqId an unbroken run would have, capped at
     * availableCount. Example: startSeq 3 at index 2 with endSeq 5 reads items[6] and expects
     * seqId 7. It returns false when startSeq is not in the list.
     */
    override fun isSeqRangeValid(startSeq: Int, endSeq: Int): Boolean {
        // 找起点seqId在items的下标
        val startIndex = items.indexOfFirst { it.videoItem.seqId == startSeq }.takeIf { it >= 0 } ?: return false
        val safeEnd = (startIndex + endSeq - 1).coerceAtMost(items.size - 1)

        val targetItem = items.getOrNull(safeEnd)
        val actualEndSeqId = targetItem?.videoItem?.seqId

        val expectEndSeqId = (startSeq + endSeq - 1).coerceAtMost(availableCount())
        val itemsSeqId = items.map { it.videoItem.seqId }
        return actualEndSeqId == expectEndSeqId
    }

    /**
     * For each item with an aweme, asks the service for a resume time, seeding it with the stored
     * timestamp converted from seconds to milliseconds (0 if absent). A non-null result is stored
     * back in seconds on the aweme info and as lastWatchTime. Nothing runs when the service
     * reports isEmpty.
     */
    override fun updatePlayProgress() {

        // 前置判空
        if (playProgressService.value?.isEmpty() == true) {
            return
        }

        items.forEachIndexed { index, item ->
            val aweme = item.videoItem.aweme ?: return@forEachIndexed
            val playProgressService = playProgressService.value ?: return@forEachIndexed
            playProgressService.getResumeTimestamp((aweme.mPaidContentInfo?.paidContentResumeTimestamp?.times(1000))?:0L , aweme.aid)?.let { duration ->
                val durationInSeconds = duration / 1000
                aweme.mPaidContentInfo.setPaidContentResumeTimestamp(durationInSeconds)

                // 判断是否完播（进度 >= 95%）
                var isComplete = item.videoItem.isComplete
                val videoDuration = item.videoItem.videoDuration / 1000
                // Example: 58 s resumed on a 60000 ms video gives 58 / 60 ≈ 0.97, so isComplete
                // becomes true; an item already marked complete stays complete.
                isComplete = ((aweme.mPaidContentInfo?.paidContentResumeTimestamp?:0L) * 1.0 / videoDuration >= 0.95) || isComplete
                // Called once for each item that received a resume time.
                playProgressService.onProgressSynced()
                //更新该集进度
                aweme.mPaidContentInfo.setPaidContentResumeTimestamp(durationInSeconds)

                val updatedItem = item.videoItem.copy(
                    aweme = aweme,
                    isComplete = isComplete,
                    lastWatchTime = durationInSeconds
                )

                items[index] = item.copy(videoItem = updatedItem)
            }
        }

    }

    /**
     * Does nothing when purchasedIds is empty and isAll is false. Otherwise, if isAll is false,
     * items outside purchasedIds lose lastPurchasedVideoInOrder. Matching items, or all items when
     * isAll is true, get hasPurchasedVideo on both aweme and fullAweme info and on the list entry,
     * with hasPurchasedSeries taking isAll.
     */
    override fun updatePurchaseState(isAll: Boolean, isPurchased: Boolean, purchasedIds: Set<Long>) {
        if(!purchasedIds.isEmpty() || isAll) {
           items.forEachIndexed { index, item ->
               //非全部购买，而且当前遍历的视频不在已购合集中的时候，取消最后购买标记
               if (!purchasedIds.contains(item.videoItem.paidVideoId) && !isAll) {
                   item.videoItem.aweme?.mPaidContentInfo?.setLastPurchasedVideoInOrder(false)
               } else {
                   item.videoItem.aweme?.mPaidContentInfo?.setHasPurchasedVideo(isPurchased)
                   item.videoItem.fullAweme?.mPaidContentInfo?.setHasPurchasedVideo(isPurchased)

                   // Only the first id in the set's iteration order is marked as the last
                   // purchased in order.
                   purchasedIds.firstOrNull()?.let { id: Long? ->
                       if (id == item.videoItem.paidVideoId) {
                           item.videoItem.aweme?.mPaidContentInfo?.setLastPurchasedVideoInOrder(true)
                       }
                   }

                   items[index] =
                       item.copy(hasPurchasedVideo = isPurchased, hasPurchasedSeries = isAll)
               }
           }
        }
    }

    /**
     * Returns the videoItem of the first intro item, or null if there is none.
     */
    override fun getIntroItem() = items.firstOrNull { it.videoItem.isIntro }?.videoItem

    override fun clearFocusedItem() {
        focusedItem = null
    }

    private fun focusedAid(): String? {
        return focusedItem?.first?.videoItem?.aweme?.aid
    }

    override fun clear() {
        totalCount = 0
        items.clear()
        seqIds.clear()
        seriesComplete = false
        purchased = false
        recommendResponse = null
        panelResponse = null
    }

    /**
     * When items is empty, the batch minus the focused aid is appended as given, without sorting
     * or seqId checks. Otherwise each new item is placed by seqId so items stays in ascending
     * order.
     */
    override fun addItems(newItems: List<PaidContentDetailVideoItem>) {
        // 去重：跳过已有的 seqId 或当前 focused aid 的 item
        if(items.size>0){
            val filteredItems = newItems.filterNot { item ->
                item.videoItem.seqId in seqIds || item.videoItem.aweme?.aid == focusedAid()
            }
            // 按 seqId 插入合适的位置，确保 items 按 seqId 升序
            filteredItems.forEach { item ->
                when {
                    // 大于最后一个，追加到尾部
                    item.videoItem.seqId > (items.lastOrNull()?.videoItem?.seqId ?: 0) -> {
                        items.add(item)
                        seqIds.add(item.videoItem.seqId)
                    }
                    // 小于第一个，插入到头部
                    item.videoItem.seqId < (items.firstOrNull()?.videoItem?.seqId ?: 0) -> {
                        items.add(0, item)
                        seqIds.add(item.videoItem.seqId)
                    }
                    // 否则在列表中查找插入位置
                    else -> {
                        // Scans from the tail for the first smaller seqId and inserts after it;
                        // e.g. seqIds 1, 4, 9 and a new 6 stop at 4 and give 1, 4, 6, 9.
                        for (i in items.indices.reversed()) {
                            if (item.videoItem.seqId > items[i].videoItem.seqId) {
                                items.add(i + 1, item)
                                seqIds.add(item.videoItem.seqId)
                                break
                            }
                        }
                    }
                }
            }

            //如果newItems中有focusedAid的item，用它的状态更新focusedItem，并记录下一集的seqId
            if((ExperimentGate7.setting.value as Number).toInt() == 2) {

                var index = -1
                for ((i, item) in newItems.withIndex()) {
                    if (item.videoItem.aweme?.aid == focusedAid()) {
                        index = i
                        break
                    }
                }

                if (index > -1) {
                    focusedItem?.first?.let { oldItem ->
                        val newItem = newItems.getOrNull(index + 1)
                        val oldFocusedItem = newItems[index]
                        focusedItem = Pair(
                            oldItem.copy(
                                videoItem = oldItem.videoItem,
                                isViewerSelfCreator = oldFocusedItem.isViewerSelfCreator,
                                hasPurchasedVideo = oldFocusedItem.hasPurchasedVideo,
                                hasPurchasedSeries = oldFocusedItem.hasPurchasedSeries,
                                isSingleVideoPurchaseEnabled = oldFocusedItem.isSingleVideoPurchaseEnabled,
                                isLastEpisode = oldFocusedItem.isLastEpisode,
                                isPlaying = oldFocusedItem.isPlaying,
                                isLimitedFree = false
                            ), newItem?.videoItem?.seqId ?: -1
                        )
                    }
                }
            }

        }else{
            // When focusedAid() is null, items whose aweme or aid is null also match and are
            // dropped, here as in the branch above.
            val filteredItems = newItems.filterNot { item ->
                // 如果 items 为空，且 focusedAid 存在，则添加非 focusedAid 的 item
                item.videoItem.aweme?.aid == focusedAid()
            }
            items.addAll(filteredItems)
            seqIds.addAll(filteredItems.map { it.videoItem.seqId })
        }

        items.size
        items.map { it.videoItem.seqId }

    }

    override fun refresh() {
    }
}
