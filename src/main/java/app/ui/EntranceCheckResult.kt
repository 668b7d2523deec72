/*
 * Holds the result of an entrance query: the per-type entrance list, optional access-criteria
 * collections, and shared creation limits.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntranceCommon

data class EntranceCheckResult(
    val entranceList: List<GroupEntrance>,
    val accessCriteriaCollections: List<GroupAccessCriteriaCollection>?,
    val entranceCommon: GroupEntranceCommon?
)
