/*
 * Snapshot of a mention list: enabled and loading flags plus three user lists, all empty by
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class MentionListState(
    val isEnable: Boolean = true,
    val remainUsers: List<MentionDataItem> = emptyList(),
    val currentMentionedUsers: List<MentionDataItem> = emptyList(),
    val followPathUsers: List<MentionDataItem> = emptyList(),
    val isLoading: Boolean = false
)
