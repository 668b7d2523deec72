/*
 * Carries a search keyword, a panel flag and follow-path users to filter out.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class MentionSearchEvent(
    val keyword: String,
    val currentFollowPathUsersShouldFiltered: List<MentionDataItem> = emptyList(),
    val higherPanel: Boolean
)
