/*
 * Pairs a group type with whether creation is allowed and a description.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType

data class EntranceCheckRes(
    val type: GroupCompositeType,
    val canCreate: Boolean,
    val desc: String
)
