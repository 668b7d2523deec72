/*
 * Merges music lists from several sources and folds remote fetch results into a collect state.
 * collectMusicList walks the aggregator's sources in order, refilling caches where needed, drops
 * repeated music IDs and stores the result in lastMergedList. applyFetchResult then uses that list
 * to keep already merged tracks out of newly fetched pages.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicListRepository(private val diContainer: DiContainer) : DiContainerOwner {
    /**
     * Volatile, so a merge written on one thread is seen by another thread that reads it.
     */
    @Volatile
    var lastMergedList: List<MusicModel>? = null
    val collectState = CollectState2()
    val merger = MusicSourceAggregator(diContainer)

    val params: MusicPanelConfig2 by diContainer.easyGet(MusicPanelConfig2::class.java, null)
    private val musicLogicPresenter: MusicPanelController by diContainer.easyGet(MusicPanelController::class.java, null)

    override fun getDiContainer(): DiContainer = diContainer

    fun collectMusicList(excludeTypes: List<Class<out MusicListSource>>): List<MusicModel> {
        collectState.loaded = true
        val orderedSources = merger.sourceState.sources
        val aggregated = ArrayList<MusicModel>()

        for (source in orderedSources) {
            val shouldExclude = excludeTypes.contains(source.javaClass)
            // A source is refetched when its cache is invalid or not ready, or when its class is
            // in excludeTypes; otherwise its cached list is reused.
            val sourceList: List<MusicModel> = if (!source.isCacheValid() || !source.cacheReady || shouldExclude) {
                source.getMusicList().also {
                    source.musicList = it
                    source.cacheReady = true
                }
            } else {
                source.musicList
            }

            for (item in sourceList) {
                // Skip duplicate items by comparing musicId
                val isDuplicate = aggregated.any { it.musicId == item.musicId }
                if (!isDuplicate) aggregated.add(item)
            }
        }

        lastMergedList = aggregated
        return aggregated
    }

    fun applyFetchResult(wd: CollectState2, fetchResult: MusicListParams2): List<MusicModel> {
        val activeMusic = extractAVMusic(musicLogicPresenter.musicState.currentAVMusic())?.convertToMusicModel()

        wd.items.forEach {
            musicLogicPresenter.attachModel(it)
            it.setLogPbOrNot(fetchResult.logPb)
        }

        val smartExtendEnabled = params.isSmartExtend()
        val recommendParams = params.requestParamProvider().replaceMusicIndex

        val newItems = ArrayList<MusicModel>()
        // An item is dropped if it is already merged, if wd.items already has its musicId, or,
        // when replaceMusicIndex is set and a track is playing, if it is in that track's merged
        // list. The filter finishes before any item is added, so repeats within one fetch are
        // kept.
        fetchResult.musicList?.filterNot { candidate ->
            lastMergedList?.contains(candidate) == true ||
                wd.items.any { it.musicId == candidate.musicId } ||
                (recommendParams != null && activeMusic != null && activeMusic.getMergedMusicList().map { it.musicId }.contains(candidate.musicId))
        }?.forEach { remoteItem ->
            remoteItem.clone()?.let { cloned ->
                cloned.setLogPbOrNot(fetchResult.logPb)
                cloned.setFromRecommend(fetchResult.showPlaceholder)
                cloned.setMusicSelectedFromNonRecommendedTab(false)
                if (!smartExtendEnabled) {
                    cloned.setSmartExtended(false)
                    cloned.setSmartExtendMusicList(null)
                }
                // Only clones are stored; a null clone skips the item.
                wd.items.add(cloned)
                newItems.add(cloned)
            }
        }

        wd.hasMore = fetchResult.hasMoreFlag
        wd.autoPlay = fetchResult.autoPlay
        wd.keyword = fetchResult.searchKeyword
        // Counts the raw fetched list: 5 fetched with 2 filtered gives totalCount 5 and 3 new
        // items.
        wd.totalCount = fetchResult.musicList?.size ?: 0

        return newItems
    }
}
