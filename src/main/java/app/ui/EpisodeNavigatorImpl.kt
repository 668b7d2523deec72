/*
 * Pages the episodes of one series into a feed through fetchEpisodes, which asks the paid-content
 * service for a page and then moves four cursors kept in the shared EpisodeSession:
 * nextForwardSeqId, nextBackwardSeqId, minLoadedSeqId and maxLoadedSeqId. The public load methods
 * differ only in the arguments they pass to fetchEpisodes. fetchEpisodes picks a load direction
 * and builds a PagingSortContext. It then merges previous and intro videos into the page, wraps
 * each item as a PaidContentDetailVideoItem and stores the list in the series cache entry returned
 * by LIZLLL. The index methods convert between feed positions and sequence ids using offsets from
 * EpisodeIndexHelper.toOffset. findAwemeByItem decides which Aweme, if any, a feed item may show.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.service.IPaidContentService
import kotlin.random.Random

class EpisodeNavigatorImpl(val state: EpisodeSession) : SeriesFeedSource {

    /**
     * Returns the forward cursor, so the result is the next seq id to load, not the episode on
     * screen.
     */
    override fun getCurrentIndex(): Int = state.nextForwardSeqId

    /**
     * Returns true while the backward cursor still points at a loadable seq id. Seq 0 counts only
     * when the series has an intro: nextBackwardSeqId 0 gives true with an intro and false
     * without.
     */
    override fun isLastPage(): Boolean =
        if (state.hasIntro()) state.nextBackwardSeqId >= 0 else state.nextBackwardSeqId >= 1

    /**
     * Loads around the last watched episode with includePrevious set and no video id, so a
     * non-empty result resets all four cursors in fetchEpisodes.
     */
    override suspend fun requestDataPagination(sourceFrom: String?, sourceTag: String?): SeriesVideoResponse =
        fetchEpisodes(
            position = 0, forward = false, includePrevious = true,
            lastWatch = true, videoId = -1L, prefetch = true,
            requestScene = state.requestScene, sourceFrom = "innerfeed",
            sourceTag = sourceFrom, seqIds = null, excludeIds = null,
            seriesEnterEntrance = sourceTag,
        )

    override fun setCurrentIndex(index: Int) {
        // Turns a feed index into a seq id. For example, index 4 with an offset of 1 gives 4.
        val adjusted = index + 1 - EpisodeIndexHelper.toOffset(state.hasIntro())
        val cacheInfo = MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)
        // An inserted highlight takes one feed slot, so indices at or after it shift down by one.
        // For example, adjusted 6 with the highlight at 5 gives 5.
        val correctedIndex = if (cacheInfo?.isHighlightInserted() == true) {
            val highlightIdx = state.highlightEntry()?.second
            if (highlightIdx != null && adjusted >= highlightIdx) adjusted - 1 else adjusted
        } else {
            adjusted
        }
        // The range collapses onto one seq id, with the backward cursor one below it, so the next
        // loads in either direction start next to this episode.
        state.nextForwardSeqId = correctedIndex
        state.nextBackwardSeqId = correctedIndex - 1
        state.maxLoadedSeqId = correctedIndex
        state.minLoadedSeqId = correctedIndex
    }

    override fun clearPagingState() {
        // Clears the cache entry and restores the initial cursors: forward at 0, backward at -1
        // and an empty loaded range.
        MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)?.clear()
        state.nextForwardSeqId = 0
        state.nextBackwardSeqId = -1
        state.minLoadedSeqId = 0
        state.maxLoadedSeqId = 0
    }

    override fun setPageRange(pageOffset: Int?, pageSize: Int?) {
        // A null pageSize stores a video count of 0, after which hasNext holds only while the
        // forward cursor is at most 0.
        MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)?.reset()
        MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)?.setVideoCount(pageSize ?: 0)
    }

    /**
     * Same as requestDataPagination, except that a positive videoId makes fetchEpisodes sort by
     * "video_id" instead of "last_watch".
     */
    override suspend fun loadVideoList(sourceFrom: String, videoId: Long, sourceTag: String?, seriesEnterEntrance: String?): SeriesVideoResponse =
        fetchEpisodes(
            position = 0, forward = false, includePrevious = true,
            lastWatch = true, videoId = videoId, prefetch = true,
            requestScene = state.requestScene, sourceFrom = sourceFrom,
            sourceTag = sourceTag, seqIds = null, excludeIds = null,
            seriesEnterEntrance = seriesEnterEntrance,
        )

    /**
     * Writes the forward cursor; no separate count field exists.
     */
    override fun setTotalCount(count: Int) {
        state.nextForwardSeqId = count
    }

    override fun getTotalCount(): Int {
        val offset = EpisodeIndexHelper.toOffset(state.hasIntro())
        val cacheService = MiniDramaCacheServiceHolder.getCacheService()
        val highlightOffset = EpisodeIndexHelper.toOffset(
            cacheService?.LIZLLL(state.seriesId)?.isHighlightInserted() == true)
        // Derived from the highest loaded seq id. For example, max 10 with offsets 1 and 0 gives
        // 10.
        return state.maxLoadedSeqId - 1 + offset + highlightOffset
    }

    override fun setPosition(seqIndex: Int) {
        // setPosition and getPosition both work on the backward cursor.
        state.nextBackwardSeqId = seqIndex
    }

    override fun getPosition(): Int = state.nextBackwardSeqId

    /**
     * Derived from the lowest loaded seq id. For example, min 5 with an intro offset of 1 gives 5.
     */
    override fun getLoadedCount(): Int =
        (state.minLoadedSeqId - 1) + EpisodeIndexHelper.toOffset(state.hasIntro())

    override fun appendItems(items: List<PaidContentDetailVideoItem>, prepend: Boolean) {
        // toList hands the cache its own copy of the list, so later changes to the caller's list
        // do not reach it.
        MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)
            ?.addItems(prepend, true, items.toList())
    }

    override fun hasNext(): Boolean {
        val position = MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)?.getVideoCount() ?: 0
        // A missing cache entry counts as 0 videos. With 20 videos, forward cursor 20 gives true
        // and 21 gives false.
        return state.nextForwardSeqId <= position
    }

    override fun indexOfItem(seqIndex: Int, vid: String?): Int {
        // Only when paidHighlightBubbleEnable is 2 and vid matches the highlight's aid does this
        // return the highlight's stored index, or 0 if there is none. Otherwise seqIndex passes
        // through unchanged.
        if (MiniDramaExperiments.paidHighlightBubbleEnable == 2
            && state.highlightEntry()?.first?.videoItem?.aweme?.aid == vid
        ) {
            return state.highlightEntry()?.second ?: 0
        }
        return seqIndex
    }

    /**
     * Intentionally empty; loaded items are kept in the cache entry.
     */
    override fun clearItems() {}

    /**
     * Uses lastWatch false and no video id, so the request sorts by seq_id from position. Unless
     * includePrevious is set, the cursors move only on the side of the load direction.
     */
    override suspend fun loadPage(
        position: Int, forward: Boolean, includePrevious: Boolean,
        prefetch: Boolean, sourceFrom: String?, seqIds: List<String>?,
        excludeIds: List<String>?, sourceTag: String?,
    ): SeriesVideoResponse =
        fetchEpisodes(
            position = position, forward = forward, includePrevious = includePrevious,
            lastWatch = false, videoId = -1L, prefetch = prefetch,
            requestScene = state.requestScene, sourceFrom = "innerfeed",
            sourceTag = sourceFrom, seqIds = seqIds, excludeIds = excludeIds,
            seriesEnterEntrance = sourceTag,
        )

    override fun findAwemeByItem(item: PaidContentDetailVideoItem, allItems: List<PaidContentDetailVideoItem>): Aweme? {
        // An item counts as locked only if every listed condition holds, including preview not
        // being explicitly enabled.
        val isLocked = !item.isOwner && !item.isUnlocked && !item.videoItem.isIntro() && !item.isLimitedFree &&
            item.videoItem.aweme?.mPaidContentInfo?.shouldShowPreview != true

        if (isLocked) {
            // Positions are taken among non-reported items, so a reported neighbour is skipped. If
            // the item is absent, indexOf gives -1, getOrNull(-2) gives null, and a null prev
            // allows preview.
            val visibleIndex = allItems.filter { !it.videoItem.isReported() }.indexOf(item)
            val prev = allItems.filter { !it.videoItem.isReported() }.getOrNull(visibleIndex - 1)
            // A locked episode may still be previewed right after an intro, a preview or a purchased episode
            val prevAllowsPreview = prev == null || prev.videoItem.isIntro() ||
                prev.videoItem.aweme?.mPaidContentInfo?.shouldShowPreview == true ||
                prev.videoItem.aweme?.mPaidContentInfo?.hasPurchasedVideo == true
            val previewable = prevAllowsPreview && !item.isUnlocked && !item.videoItem.isIntro() &&
                item.videoItem.aweme?.mPaidContentInfo?.shouldShowPreview == false
            // Ads are returned even when locked and not previewable.
            if (!previewable && item.videoItem.aweme?.isAd != true) {
                return null
            }
        }

        if (!item.videoItem.isReported()) {
            val content = item.videoItem.aweme
            val paidInfo = content?.mPaidContentInfo
            // Partial-preview content that is purchased per video, purchased as a whole or limited
            // free prefers fullAweme and falls back to aweme.
            if (content != null && paidInfo != null && paidInfo.isPartialPreview()) {
                if (item.videoItem.aweme?.mPaidContentInfo?.hasPurchasedVideo == true) {
                    return item.videoItem.fullAweme ?: item.videoItem.aweme
                } else if (item.videoItem.aweme?.mPaidContentInfo?.hasPurchased == true) {
                    return item.videoItem.fullAweme ?: item.videoItem.aweme
                } else if (item.videoItem.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true) {
                    return item.videoItem.fullAweme ?: item.videoItem.aweme
                }
            }
            return item.videoItem.aweme
        }
        // Reported items never yield an Aweme.
        return null
    }

    suspend fun fetchEpisodes(
        position: Int, forward: Boolean, includePrevious: Boolean, lastWatch: Boolean,
        videoId: Long, prefetch: Boolean, requestScene: String?, sourceFrom: String?,
        sourceTag: String?, seqIds: List<String>?, excludeIds: List<String>?,
        seriesEnterEntrance: String?,
    ): SeriesVideoResponse {
        SettingsManager.LIZLLL()
        // When the setting is 1, includePrevious alone implies FORWARD. For example,
        // includePrevious true, forward false and not mode one gives FORWARD with the setting at 1
        // and BACKWARD otherwise.
        val navMode = if (SettingsManager.LJ("mini_drama_detail_direction_opt", 1) == 1) {
            when {
                includePrevious && DeviceBrandFeatures.isModeOne() -> LoadDirection.BOTH
                forward || includePrevious -> LoadDirection.FORWARD
                else -> LoadDirection.BACKWARD
            }
        } else {
            if (includePrevious && DeviceBrandFeatures.isModeOne()) LoadDirection.BOTH
            else if (forward) LoadDirection.FORWARD
            else LoadDirection.BACKWARD
        }

        // Set only for position 0 when the cache entry allows it and the direction includes
        // forward.
        val loadFromStart = position == 0 &&
            MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)?.canLoadFromStart() == true &&
            (navMode == LoadDirection.FORWARD || navMode == LoadDirection.BOTH)
        SeriesShortcutPageSizeSettings.getVideoPageSize()

        // A position of -1 or lower returns an empty response without calling the service and
        // leaves the cursors unchanged.
        if (!loadFromStart && position <= -1)
            return SeriesVideoResponse(null, null, null, null, arrayListOf(), null, null, false, false, null, null, null)

        // A session without a series id gets the same empty response.
        val mySeriesId = state.seriesId ?: return SeriesVideoResponse(
            null, null, null, null, arrayListOf(), null, null, false, false, null, null, null)

        val cacheInfo = MiniDramaCacheServiceHolder.getCacheService()?.LIZLLL(state.seriesId)

        // Branch priority is videoId, then lastWatch, then includePrevious, then forward. The
        // first two always request position 0.
        val sortCtx = when {
            videoId > 0 -> PagingSortContext(mySeriesId, 0, videoId, "video_id",
                navMode, "mini_drama_container", requestScene, seriesEnterEntrance)
            lastWatch -> PagingSortContext(mySeriesId, 0, 0L, "last_watch",
                navMode, "mini_drama_container", requestScene, seriesEnterEntrance)
            includePrevious -> PagingSortContext(mySeriesId, position, 0L, "seq_id",
                navMode, "mini_drama_container", requestScene, seriesEnterEntrance)
            forward -> PagingSortContext(mySeriesId, position, 0L, "seq_id",
                LoadDirection.FORWARD, "mini_drama_container", requestScene, seriesEnterEntrance)
            else -> PagingSortContext(mySeriesId, position, 0L, "seq_id",
                LoadDirection.BACKWARD, "mini_drama_container", requestScene, seriesEnterEntrance)
        }

        // Before any item is processed, the service response updates the cache entry's intro flag
        // and video count.
        val raw = (state.paidContentService.value as IPaidContentService)
            .LIZIZ(sortCtx, prefetch, sourceFrom, sourceTag, seqIds, excludeIds) as PaidContentVideoListResponse?

        val allItems: ArrayList<PaidVideoItem> = if (raw != null) {
            cacheInfo?.let {
                it.setHasIntro(raw.hasIntro)
                it.setVideoCount(raw.numVideos)
            }
            raw.paidVideoList?.let { ArrayList(it) } ?: arrayListOf()
        } else {
            arrayListOf()
        }

        // Previous videos are prepended only in mode one with includePrevious.
        val prevVideos = if (DeviceBrandFeatures.isModeOne() && includePrevious) {
            raw?.previousPaidVideosList?.let { ArrayList(it) } ?: emptyList()
        } else {
            emptyList()
        }
        allItems.addAll(0, prevVideos)

        // A backward load at position 0 on a series with an intro replaces the whole page with
        // just the intro video.
        val isBackwardIntro = position == 0 && !forward && !includePrevious && state.hasIntro()
        if (isBackwardIntro) {
            allItems.clear()
            raw?.introVideo?.let { ListProtector.add(allItems, 0, it) }
        } else if (raw != null) {
            raw.paidVideoList?.let { list ->
                if (list.firstOrNull()?.seqId == 1 && state.hasIntro()) {
                    raw.introVideo?.let { ListProtector.add(allItems, 0, it) }
                }
            }
        }

        val isHighlightActive = cacheInfo?.isHighlightActive() ?: false

        // Collects collection ids of limited-free items. LIZIZ receives the response's collection
        // id only when that list is non-empty, while LIZLLL always receives the list.
        allItems.filter { pvi ->
            pvi.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() ?: false
        }.map { pvi ->
            pvi.aweme?.mPaidContentInfo?.paidCollectionId?.toString().orEmpty()
        }.let { ids ->
            val limitedFreeService = state.limitedFreeService.value as ISeriesLimitedFreeService
            if (ids.isNotEmpty()) {
                limitedFreeService.LIZIZ(
                    raw?.collectionDetailModel?.collectionId?.toString().orEmpty())
            }
            limitedFreeService.LIZLLL(ids)
        }

        // Flagged items get a random aid; the original one is kept as a mob param
        allItems.forEach { pvi ->
            pvi.aweme?.let { aw ->
                if (SeriesAbilityHelper.Default.shouldRandomizeAid(aw)) {
                    aw.appendMobParam("original_aid", aw.aid)
                    // Runs before the detail items are built, so both the cache and the returned
                    // response carry the new aid.
                    aw.aid = Random.Default.nextLong(4611686018427387903L, Long.MAX_VALUE).toString()
                }
            }
        }

        val detailItems = allItems.map { pvi ->
            val isMine = (pvi.aweme?.author?.uid == (ServiceLocator.userService() as IUserService).getCurUserId())
            // While the highlight is active, every item on the page is marked purchased.
            val purchased = pvi.aweme?.mPaidContentInfo?.hasPurchasedVideo == true ||
                isHighlightActive ||
                pvi.aweme?.mPaidContentInfo?.hasPurchased == true ||
                pvi.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true
            val isLimitedFree = pvi.aweme?.mPaidContentInfo?.isLimitedFreeShortDrama() == true
            val enableSingleVideoPurchase = pvi.aweme?.mPaidContentInfo?.enableSingleVideoPurchase == true

            PaidContentDetailVideoItem(
                pvi,
                isMine,
                purchased,
                isHighlightActive,
                enableSingleVideoPurchase,
                false,
                false,
                isLimitedFree,
            )
        }

        val dedupedItems = ArrayList(detailItems)
        // The cache receives the full page before the cursors move.
        cacheInfo?.updateItems(dedupedItems)

        // The first and last seq ids skip ads and series highlights and fall back to 0 if none
        // remain.
        val firstSeqId = dedupedItems
            .firstOrNull {
                !(it.videoItem.aweme?.isAd ?: false) && !PaidContentUtils.isSeriesHighlight(it.videoItem.aweme)
            }?.videoItem?.seqId ?: 0
        val lastSeqId = dedupedItems.asReversed()
            .firstOrNull {
                !(it.videoItem.aweme?.isAd ?: false) && !PaidContentUtils.isSeriesHighlight(it.videoItem.aweme)
            }?.videoItem?.seqId ?: 0

        // An empty page leaves every cursor unchanged. A reset load of seqs 4..9 sets max 9,
        // forward 10, min 4 and backward 3.
        if (dedupedItems.isNotEmpty()) {
            if (includePrevious || lastWatch || videoId > 0) {
                state.maxLoadedSeqId = lastSeqId
                state.nextForwardSeqId = lastSeqId + 1
                state.minLoadedSeqId = firstSeqId
                state.nextBackwardSeqId = firstSeqId - 1
            } else if (forward) {
                state.maxLoadedSeqId = lastSeqId
                state.nextForwardSeqId = lastSeqId + 1
            } else {
                state.minLoadedSeqId = firstSeqId
                state.nextBackwardSeqId = firstSeqId - 1
            }
        }

        val loadedSeqIds = dedupedItems.map { it.videoItem.seqId }

        return SeriesVideoResponse(
            raw?.firstUnpurchasedSeqId,
            raw?.purchaseOptions,
            raw?.preselectIndex,
            raw?.hasIntro,
            dedupedItems,
            raw?.innerFeedOrderSubmissionExp,
            raw?.collectionDetailModel,
            raw?.isLimitedFree ?: false,
            raw?.showLimitedFreePop ?: false,
            raw?.bizCode,
            raw?.bizMessage,
            raw?.paywallInfoModel,
        )
    }
}
