/*
 * Wraps one mention with its text config and its click, invite and exposure callbacks, and tells
 * the list diff when two rows are the same mention and when a row must be redrawn.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

internal class MentionPanelUiItem(
    val mentionDataItem: MentionDataItem,
    val textConfig: MentionEditUITextConfig?,
    val clickMentionCallback: (MentionDataItem) -> Unit,
    val clickInviteCallback: (MentionDataItem) -> Unit,
    val onExpose: (MentionDataItem) -> Unit
) : IDiffItem {

    /**
     * Rows match on mention equality alone, whatever their callbacks.
     */
    override fun areItemTheSame(other: IDiffItem): Boolean {
        return other is MentionPanelUiItem && other.mentionDataItem == mentionDataItem
    }

    /**
     * Also compares progress, permission result and invited, so a change in any of these redraws
     * the row.
     */
    override fun areContentsTheSame(other: IDiffItem): Boolean {
        return other is MentionPanelUiItem &&
            other.mentionDataItem == mentionDataItem &&
            other.mentionDataItem.progress == mentionDataItem.progress &&
            other.mentionDataItem.permissionResult == mentionDataItem.permissionResult &&
            other.mentionDataItem.invited == mentionDataItem.invited
    }
    /**
     * Null gives the list no partial-update payload for changed rows.
     */
    override fun getChangePayload(other: IDiffItem): Any? {
        return null
    }

    /**
     * Unlike areItemTheSame, this also compares text config and callbacks, and callbacks compare
     * by reference, so rows built by separate createUiItem calls differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MentionPanelUiItem) return false

        if (mentionDataItem != other.mentionDataItem) return false
        if (textConfig != other.textConfig) return false
        if (clickMentionCallback != other.clickMentionCallback) return false
        if (clickInviteCallback != other.clickInviteCallback) return false
        if (onExpose != other.onExpose) return false

        return true
    }

    /**
     * Hashes the same five fields as equals with a multiplier of 31, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = mentionDataItem.hashCode()
        result = 31 * result + (textConfig?.hashCode() ?: 0)
        result = 31 * result + clickMentionCallback.hashCode()
        result = 31 * result + clickInviteCallback.hashCode()
        result = 31 * result + onExpose.hashCode()
        return result
    }

    override fun toString(): String {
        return "MentionPanelUiItem(mentionDataItem=$mentionDataItem, textConfig=$textConfig, clickMentionCallback=$clickMentionCallback, clickInviteCallback=$clickInviteCallback, onExpose=$onExpose)"
    }


}
