/*
 * Returns the selected sub-rank name for tracking, or null unless the group is the game rank and
 * the selected rank differs from the default.
 */
package app.ui

import java.util.HashMap

/**
 * 游戏榜选中子榜单时的打点参数。
 */
object GameRankParams {
    @JvmStatic
    fun buildGameRankParams(rankInfo: EntranceRankInfo): Map<String, String>? {
        if (rankInfo.groupType != RankGroupType.GAME_RANK) return null
        if (rankInfo.selectedRank == rankInfo.defaultRank) return null
        return HashMap<String, String>().apply {
            put("sub_rank_game_name", rankInfo.selectedRank.rankName)
        }
    }
}
