/*
 * Describes one mention click: the picked item, its source and list position, and a mutable
 * handled flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class ClickMentionEvent(
    val mentionDataItem: MentionDataItem,
    val deleteExistingMentionAtSelection: Boolean = false,
    val index: Int? = 0,
    val from: Int = MentionSource.MENTION_LIST.from,
    var handled: Boolean = false
)
