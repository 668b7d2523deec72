/*
 * Event holding a mention item, its index, and a handled flag that defaults to false.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class ClickChangeMentionItemEvent(
    val oldItem: MentionDataItem,
    val index: Int,
    val handled: Boolean = false
)
