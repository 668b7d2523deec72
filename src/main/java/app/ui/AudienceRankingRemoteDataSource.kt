/*
 * Fetches the room's top-viewer ranking and e-commerce top-buyer ranking through the
 * AudienceRankingAPI obtained from ServiceLocator. Both fetches read the Room from the DataChannel
 * and take its id and ownerUserId, using 0 when no room is present. Both then call the API with a
 * fixed scene and pullAll flag. An exception becomes a logged null result rather than propagating.
 * The top-viewer fetch also stamps RankErrorLogger's shared lastFetchTime on first use and reports
 * errors to it.
 */
package app.ui

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.rank.impl.api.AudienceRankingAPI
import com.bytedance.android.livesdk.rank.impl.api.EcomTopBuyerData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class AudienceRankingRemoteDataSource(
    val channel: DataChannel
) : AudienceRankingDataSource {

    /**
     * 获取榜单数据
     */
    override suspend fun fetchTopViewerRankingData(): ExtraBaseResponse<OnlineRankListResponse?>? {
        Logger.info("RemoteAudienceRankingDataSourceImpl", "fetchTopViewerRankingData")
        
        // 记录首次请求时间
        if (RankErrorLogger.lastFetchTime == 0L) {
            RankErrorLogger.lastFetchTime = System.currentTimeMillis()
        }
        
        // With no Room in the channel both ids fall back to 0L, and the request is still sent with
        // those zero ids.
        val room = channel.cd0(RoomChannel::class.java) as Room?
        val anchorId = room?.id ?: 0L
        val anchorUserId = (channel.cd0(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L
        // Scene 1 and pullAll true are fixed values, identical to the ones the top-buyer fetch
        // sends.
        val scene = 1L
        val pullAll = true
        
        // An Exception from locating the API or from the suspend call itself is turned into a null
        // return, so callers treat null as failure.
        return try {
            ServiceLocator.getInstance().get(
                AudienceRankingAPI::class.java
            ).getTopViewerRankingInfo(
                anchorId,
                anchorUserId,
                scene,
                pullAll
            )
        } catch (e: Exception) {
            // The channel is passed along with the exception so RankErrorLogger can attach room
            // context.
            RankErrorLogger.logError(channel, e)
            Logger.info(
                "RemoteAudienceRankingDataSourceImpl",
                "Top Viewer API request error: ${e.message}"
            )
            null
        }
    }

    /**
     * 获取电商榜单数据
     */
    override suspend fun fetchTopBuyerRankingData(): ExtraBaseResponse<EcomTopBuyerData?>? {
        Logger.info("RemoteAudienceRankingDataSourceImpl", "fetchTopBuyerRankingData")
        // Same room lookup and zero fallbacks as the top-viewer fetch, but lastFetchTime is not
        // touched here.
        val room = channel.cd0(RoomChannel::class.java) as Room?
        val anchorId = room?.id ?: 0L
        val anchorUserId = (channel.cd0(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L
        val scene = 1L
        val pullAll = true

        return try {
            ServiceLocator.getInstance().get(
                AudienceRankingAPI::class.java
            ).getECommerceTopBuyerRankingInfo(
                anchorId,
                anchorUserId,
                scene,
                pullAll
            )
        } catch (e: Exception) {
            Logger.info(
                "RemoteAudienceRankingDataSourceImpl",
                "Top Buyer API request error: ${e.message}"
            )
            null
        }
    }

}
