/*
 * Holds one ranked audience row; the ranking type defaults to top viewer.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class AudienceInProfileListItem(
    val user: User,
    val score: Long,
    val rank: Long,
    val gapDescription: String,
    val userRestrictionLevel: Long,
    val currentRankingType:  RankingDisplayType = RankingDisplayType.TOP_VIEWER
)
