package app.ui

// 比赛道具可用数量
data class MatchItemAvailableCount(
    /** 道具总数 */
    val totalCount: Int?,
    /** 当前可用大力拳数量 */
    val glovesCount: Int?,
    /** 当前可用烟雾弹数量 */
    val smokesCount: Int?,
    /** 延长时间的道具数量 */
    val extraTimeCount: Int?,
    /** 锤子的可用数量 */
    val hammerCount: Int?,
    /** top2的可用数量 */
    val top2Count: Int?,
    /** top3的可用数量 */
    val top3Count: Int?
)
