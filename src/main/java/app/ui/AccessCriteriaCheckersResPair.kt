package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupJoinCheckItemResult

/**
 * 保存的两组不同的准入条件准入结果。
 */
data class AccessCriteriaCheckersResPair(
    val oldCheckers: List<GroupJoinCheckItemResult>,
    val currentCheckers: List<GroupJoinCheckItemResult>,
)
