/*
 * Holds the data passed when a rank item is clicked: rank data, region info, room ids, the rank
 * list and the page owner's rank fields. toString is overridden so roomIds prints its elements
 * through Arrays.toString instead of the array's identity string.
 */
package app.ui

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.android.livesdk.rank.list.model.WeeklyRankRegionInfo
import java.util.Arrays

data class RankItemClickModel(
    val rankTypeAll: RankDataModel,
    val weeklyRegionInfo: WeeklyRankRegionInfo?,
    val roomIds: LongArray?,
    val allRanks: List<RankListV2Response.RankInfo>?,
    val pageOwnerRankUserId: Long,
    val pageOwnerRank: Long,
    val isFolderListType: Boolean,
    val userCurrentRank: Boolean,
) {
    override fun toString(): String =
        "RanItemClickModel(rankTypeAll=$rankTypeAll, weeklyRegionInfo=$weeklyRegionInfo, " +
            "roomIds=${Arrays.toString(roomIds)}, allRanks=$allRanks, " +
            "pageOwnerRankUserId=$pageOwnerRankUserId, pageOwnerRank=$pageOwnerRank, " +
            "isFolderListType=$isFolderListType, userCurrentRank=$userCurrentRank)"
}
