/*
 * Holds one rank entrance notification as data. Equality and hashing use only the rank group, rank
 * type, sub rank type, display text and animation type, plus isNew for equals. States that differ
 * only in timestamp, colors, badge, highlight or previous rank therefore compare equal.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.message.RankAnimationInfo

/**
 * Represents the state of a rank entrance notification.
 * 表示排名入口通知的状态
 */
class RankEntranceState(
    var rankDetail: RankDataModel,
    var displayText: String,
    val isNew: Boolean,
    val isFirst: Boolean,
    val timestamp: Long,
    val isHighlighted: Boolean,
    var animationInfo: RankAnimationInfo?,
    val badgeImage: ImageModel,
    var previousRank: RankDataModel?,
    val bgColor: Int
) {
    /**
     * The creation time of this state.
     * 该状态的创建时间
     */
    val createdTime: Long = System.currentTimeMillis()

    /**
     * Rebuilds from the same constructor values, so the object fields are shared with the
     * original, while createdTime is evaluated again and holds the copy's own creation time.
     */
    fun copy(): RankEntranceState = RankEntranceState(
        rankDetail,
        displayText,
        isNew,
        isFirst,
        timestamp,
        isHighlighted,
        animationInfo,
        badgeImage,
        previousRank,
        bgColor
    )

    override fun hashCode(): Int {
        var result =
            rankDetail.group.hashCode() * 31 + rankDetail.rankType.type
        result = 31 * result + rankDetail.subRankType.type
        result = 31 * result + displayText.hashCode()
        // A null animationInfo counts as type 0, matching how equals treats it.
        result = 31 * result + (animationInfo?.type ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        val that = other as RankEntranceState
        return rankDetail.group === that.rankDetail.group && rankDetail.rankType == that.rankDetail.rankType && rankDetail.subRankType == that.rankDetail.subRankType && displayText == that.displayText && this.isNew == that.isNew && (animationInfo?.type
            ?: 0) == (that.animationInfo?.type ?: 0)
    }
}
