/*
 * Turns top-viewer and top-buyer ranking data, fetched either remotely through
 * AudienceRankingDataSource or read from the room through RoomAudienceRankingSource, into an
 * OnlineRankListResponse inside a RankResponseWrapper. The two suspend fetch methods go to the
 * network. The two getters read data the room already holds. Alongside the data, the class stores
 * two UI flags, the current ranking type and whether top buyers may be shown, which callers set
 * and read back.
 */
package app.ui

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankConfig
import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.rank.impl.api.EcomTopBuyerData
import com.bytedance.android.livesdkapi.depend.model.live.EcomRankInfo
import com.bytedance.android.livesdkapi.depend.model.live.OnlineAudience

class AudienceRankingRepositoryImpl(
    roomSource: RoomAudienceRankingSourceImpl,
    dataSource: AudienceRankingDataSourceImpl,
    private val topViewerMapper: TopViewerDataMapper,
    private val topBuyerMapper: EcommerceTopBuyerDataMapper
) : TopBuyerRepository {

    private val roomSource: RoomAudienceRankingSource = roomSource
    private val dataSource: AudienceRankingDataSource = dataSource

    /**
     * Starts as TOP_VIEWER. This class only stores and returns it and never uses it to pick a data
     * source.
     */
    private var currentRankingType: RankingDisplayType = RankingDisplayType.TOP_VIEWER
    /**
     * Null means no decision has been recorded yet, which is distinct from false. It changes only
     * through setCanShowTopBuyer.
     */
    private var canShowTopBuyer: Boolean? = null


    override suspend fun fetchTopViewerRankingData(): RankResponseWrapper? {
        Logger.info("AudienceRankingEntranceRepositoryImpl", "fetchTopViewerRankingData")
        val response: BaseResponse<OnlineRankListResponse>? =
            dataSource.fetchTopViewerRankingData()
        Logger.info("TopViewerDataMapper", "fromRemote")
        // Only the mapping step is inside the try: an exception from the data source call above
        // reaches the caller, while a mapping exception is logged and turned into null.
        return try {
            // A null response or null data is passed to the mapper as null.
            RankingDataMappers.toRankResponseWrapper(response?.data)
        } catch (e: Exception) {
            Logger.error("TopViewerDataMapper", "Error in fromRemote: " + e.message)
            null
        }
    }


    override suspend fun fetchTopBuyerRankingData(): RankResponseWrapper? {
        Logger.info("AudienceRankingEntranceRepositoryImpl", "fetchTopBuyerRankingData")


        val response: BaseResponse<EcomTopBuyerData>? =
            dataSource.fetchTopBuyerRankingData()
        Logger.info("EcommerceTopBuyerDataMapper", "fromRemote")
        // Returns null when either the response or its data is missing, before any list is built.
        val data: EcomTopBuyerData = response?.data ?: return null
        val rankList = OnlineRankListResponse()
        rankList.ranks = ArrayList()
        for (rank in data.ranks) {
            rankList.ranks.add(RankingDataMappers.fromEcomRank(rank))
        }
        rankList.selfInfo = data.selfInfo?.let { RankingDataMappers.fromEcomRank(it) }
        // Currency and isBroadcastMENAT get fixed values here; the buyer payload is not read for
        // them.
        rankList.currency = ""
        rankList.isBroadcastMENAT = false
        rankList.ruleUrl = data.ruleUrl
        // Converted with toInt() to fit the rank list's total field.
        rankList.total = data.total.toInt()
        rankList.config = data.displayConfig?.let { RankingDataMappers.fromEcomDisplayConfig(it) }
        val wrapper = RankResponseWrapper(rankList)
        // canShowRank is set on the wrapper, not on the rank list, so callers must read it from
        // the wrapper.
        wrapper.canShowRank = data.canShowRank
        return wrapper
    }


    /**
     * Synchronous and network-free: it reads the OnlineAudience the room already holds and returns
     * null when there is none.
     */
    override fun getTopViewerRankingDataFromRoom(): RankResponseWrapper? {
        Logger.info("AudienceRankingEntranceRepositoryImpl", "getTopViewerRankingDataFromRoom")
        val audience: OnlineAudience? = roomSource.getOnlineAudience()
        Logger.info("TopViewerDataMapper", "fromLocal")
        if (audience == null) {
            return null
        }
        val rankList = OnlineRankListResponse()
        rankList.ranks = ArrayList()
        for (rank in audience.ranks) {
            rankList.ranks.add(RankingDataMappers.fromAudienceRank(rank))
        }
        rankList.selfInfo = audience.selfInfo?.let { RankingDataMappers.fromAudienceRank(it) }
        rankList.currency = audience.currency
        // The audience's anchorShowContribution flag fills isBroadcastMENAT; the buyer paths
        // always set it to false.
        rankList.isBroadcastMENAT = audience.anchorShowContribution
        rankList.ruleUrl = audience.ruleUrl
        rankList.total = audience.total.toInt()
        val displayConfig = audience.displayConfig
        var config: OnlineRankConfig? = null
        if (displayConfig != null) {
            // The constructor arguments are placeholders that the five assignments below replace
            // from displayConfig; config stays null when the room has no displayConfig.
            val rankConfig = OnlineRankConfig(true, true, true, 2, true)
            rankConfig.onlinePanelShow = displayConfig.showOnlinePanel
            rankConfig.onlinePanelClick = displayConfig.canPanelClick
            rankConfig.avatarShow = displayConfig.showAvatarList
            // avatarCount is converted with toInt() to fit the Int field.
            rankConfig.avatarNumber = displayConfig.avatarCount.toInt()
            rankConfig.scoreShow = displayConfig.showScore
            config = rankConfig
        }
        rankList.config = config
        return RankResponseWrapper(rankList)
    }


    override fun getTopBuyerRankingDataFromRoom(): RankResponseWrapper? {
        Logger.info("AudienceRankingEntranceRepositoryImpl", "getTopBuyerRankingDataFromRoom")
        val info: EcomRankInfo? = roomSource.getEcomRankInfo()
        Logger.info("EcommerceTopBuyerDataMapper", "fromLocal")
        if (info == null) {
            return null
        }
        val rankList = OnlineRankListResponse()
        rankList.ranks = ArrayList()
        for (rank in info.ranks) {
            rankList.ranks.add(RankingDataMappers.fromEcomRank(rank))
        }
        rankList.selfInfo = info.selfInfo?.let { RankingDataMappers.fromEcomRank(it) }
        rankList.currency = ""
        rankList.isBroadcastMENAT = false
        rankList.ruleUrl = info.ruleUrl
        // Total is fixed at 0 for room-sourced buyer data, unlike the remote buyer path, which
        // copies data.total.
        rankList.total = 0
        rankList.config = info.displayConfig?.let { RankingDataMappers.fromEcomDisplayConfig(it) }
        val wrapper = RankResponseWrapper(rankList)
        // Matches the remote buyer path: the flag goes on the wrapper.
        wrapper.canShowRank = info.canShowRank
        return wrapper
    }


    override fun setCurrentRankingType(type: RankingDisplayType) {
        Logger.info(
            "AudienceRankingEntranceRepositoryImpl",
            "setCurrentRankingType: " + type
        )
        // Only stored; no listener is notified, so readers must call getCurrentRankingType again.
        this.currentRankingType = type
    }


    override fun getCurrentRankingType(): RankingDisplayType {
        return currentRankingType
    }


    override fun setCanShowTopBuyer(canShow: Boolean) {
        Logger.info(
            "AudienceRankingEntranceRepositoryImpl",
            "setCanShowTopBuyer: " + canShow
        )
        this.canShowTopBuyer = canShow
    }


    override fun getCanShowTopBuyer(): Boolean? {
        return canShowTopBuyer
    }


    /**
     * Only logs. Neither flag is reset, so both keep their values after release.
     */
    override fun release() {
        Logger.info("AudienceRankingEntranceRepositoryImpl", "release")
    }
}
