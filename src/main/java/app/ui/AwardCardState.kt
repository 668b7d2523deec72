/*
 * Every field has a default, so an empty instance is valid view state; mvpRankingIndex starts at
 * -1.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE

data class AwardCardState(
    val battleId: Long? = null,
    val channelId: kotlin.Long? = null,
    val mvpRankingIndex: Int = -1,
    val awardCardInfos: List<ItemInfo4FE>? = null
) : ViewState
