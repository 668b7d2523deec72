/*
 * Pairs a mention item with an ID, freshly generated by default.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class ChangeUserEvent(
    val mentionDataItem: MentionDataItem,
    val changeID: String = IdGenerator.nextFullId()
)
