/*
 * Carries pre-check data into group creation: the criteria collections, the initial business type
 * and collection, the join-rule title and the subtitle, with defaults for an unknown type.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection

data class PublicGroupCreationPreCheckParam(
    val metaInfo: List<GroupAccessCriteriaCollection>? = null,
    val initBusinessTypeInt: Int = BusinessType.UNKNOWN.value,
    val initAccessCriteriaCollection: GroupAccessCriteriaCollection? = null,
    val whoCanJoinTextStr: String = "",
    val subTitle: CharSequence = ""
)
