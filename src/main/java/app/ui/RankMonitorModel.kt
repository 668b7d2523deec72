/*
 * Value object describing a ranking view. Its public constructor always sets lynxCellUrl to an
 * empty string, so other values can only come from inside the class.
 */
package app.ui

import com.bytedance.android.livesdk.rank.api.RankTypeV2

data class RankMonitorModel private constructor(
    val rankType: RankTypeV2,
    val groupType: RankGroupType,
    val entranceRankType: RankTypeV2,
    val lynxCellUrl: String?,
    val isHistory: Boolean?
) {
    constructor(
        rankType: RankTypeV2,
        groupType: RankGroupType,
        entranceRankType: RankTypeV2,
        isHistory: Boolean?
    ) : this(rankType, groupType, entranceRankType, "", isHistory)
}
