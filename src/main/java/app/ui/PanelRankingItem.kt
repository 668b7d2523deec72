/*
 * One user's row in a ranking list, with rank, points and optional avatar.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class PanelRankingItem(
    val userId: Long,
    val rank: Int,
    val displayName: String,
    val points: Long,
    val isPerforming: Boolean?,
    val avatar: ImageModel?
) : DiffItem {
    /**
     * Matches on userId alone, so a user whose rank or points change stays the same item.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is PanelRankingItem && userId == other.userId
    }

    /**
     * Compares every field, so any change in rank, points, name or avatar counts as changed.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
