/*
 * Chooses which audience ranking, top buyer or top viewer, to show at the live room entrance, and
 * records that choice on the repository and data channel. fetchEntranceData tries the cached
 * top-buyer data first and falls back to top-viewer data, cached or remote. The moderator model's
 * isActive flag, read from the data channel, makes both helpers skip the caches. Any exception in
 * the main flow yields null instead of propagating.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class AudienceRankingEntranceUseCase(
    val repository: TopBuyerRepository,
    val dataChannel: DataChannel
) {
    suspend fun fetchEntranceData(): RankListHolder? {
        Logger20.info("GetAudienceRankingEntranceDataUseCase", "invoke: getting audience ranking entrance data")
        try {
            // A missing room falls back to id 0, which counts as an inactive moderator model.
            val roomChannel = dataChannel.get(RoomChannel::class.java) as Room?
            val roomId = roomChannel?.id ?: 0L
            val moderatorModel = if (roomId == 0L) false else RankingCacheHelper.getModeratorModel(roomId, dataChannel).isActive
            Logger20.info("GetAudienceRankingEntranceDataUseCase", "Attempting to get Top Buyer data first")
            // This must run before the canShow read below, because a cache hit updates the
            // repository's canShowTopBuyer flag.
            val topBuyerResult = fetchCachedTopBuyer(moderatorModel)
            val hasData = topBuyerResult != null
            // A null flag counts as false. Example: canShow true with no top-buyer data still
            // gives TOP_VIEWER.
            val canShow = repository.getCanShowTopBuyer() ?: false
            val result = if (canShow && hasData) topBuyerResult else {
                Logger20.info("GetAudienceRankingEntranceDataUseCase", "Using Top Viewer data (Top Buyer not allowed or no data)")
                fetchTopViewerData(moderatorModel)
            }
            val displayType = if (canShow && hasData) RankingDisplayType.TOP_BUYER else RankingDisplayType.TOP_VIEWER
            repository.setCurrentRankingType(displayType)
            Logger20.info("GetAudienceRankingEntranceDataUseCase", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Set current ranking type: ").append(displayType)))
            // The model is read again, even for room id 0, and its roomId and isModerator are
            // copied into a new model whose third field is true.
            val existingModel = RankingCacheHelper.getModeratorModel(roomId, dataChannel)
            dataChannel.put(ModeratorState::class.java, ModeratorModel(existingModel.roomId, existingModel.isModerator, true))
            return result
        } catch (e: Exception) {
            Logger20.error("GetAudienceRankingEntranceDataUseCase", "Error getting audience ranking data", e)
            return null
        }
    }

    /**
     * When skipCached is true, this returns null without reading the cache, so the caller falls
     * back to top-viewer data.
     */
    suspend fun fetchCachedTopBuyer(skipCached: Boolean): RankListHolder? {
        if (skipCached) {
            Logger20.info("GetAudienceRankingEntranceDataUseCase", "No cached Top Buyer data")
            return null
        }
        val cached = repository.getCachedTopBuyer()
        return if (cached != null) {
            Logger20.info("GetAudienceRankingEntranceDataUseCase", "Using cached Top Buyer data")
            Logger20.info("GetAudienceRankingEntranceDataUseCase", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Updated canShowTopBuyer status: ").append(cached.canShowTopBuyer)))
            // The repository's flag is replaced by the value carried in the cached data.
            repository.setCanShowTopBuyer(cached.canShowTopBuyer)
            cached
        } else {
            Logger20.info("GetAudienceRankingEntranceDataUseCase", "No cached Top Buyer data")
            null
        }
    }

    /**
     * With skipCached true, or on a cache miss, this always calls the remote fetch, whose result
     * may be null.
     */
    suspend fun fetchTopViewerData(skipCached: Boolean): RankListHolder? {
        if (!skipCached) {
            val cached = repository.getCachedTopViewer()
            if (cached != null) {
                Logger20.info("GetAudienceRankingEntranceDataUseCase", "Using cached Top Viewer data")
                return cached
            }
        }
        Logger20.info("GetAudienceRankingEntranceDataUseCase", "Fetching Top Viewer data from remote")
        return repository.fetchTopViewerRankingData()
    }
}
