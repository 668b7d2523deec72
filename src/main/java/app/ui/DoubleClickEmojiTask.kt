/*
 * Reverts a double-click emoji vote on a bulletin item when onShow runs: the matching emoji's
 * count drops by one, its vote flag is cleared, and the stored list and snapshot are rebuilt.
 * onHide reports the same action as an error and plays the emoji easter egg.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell

class DoubleClickEmojiTask(
    private val messageId: Long,
    private val commentId: Long,
    private val cell: BulletinBaseCell,
    private val emoji: String,
    private val baseItem: BulletinBaseItem,
) : EmojiClickInfo {
    override fun onShow() {
        val newList = baseItem.emojiList.map { item ->
            if (item.emoji == emoji) {
                // Example: a count of 3 becomes 2 with pendingId from CountFormatter2.format(2); a
                // count of 1 becomes 0, and the filter below removes it along with any other entry
                // at zero or less.
                item.copyWithChanges(count = item.count - 1, hasVoted = false).also {
                    it.pendingId = CountFormatter2.format(it.count)
                }
            } else {
                item
            }
        }.filter { it.count > 0 }.toMutableList()

        baseItem.emojiList = newList

        baseItem.emojiSnapshot = BulletinSubscriptionRepo.buildItemList(
            baseItem.emojiList,
            baseItem.emojiShowCnt,
            commentId.toString(),
            false,
            "",
            baseItem.commentUIOverView,
        )
        // The animator is rebound only if the cell still holds this item, so a cell reused for
        // another bulletin is left untouched.
        if (baseItem == cell.item) {
            cell.emojiAnimator?.onItemBound(
                item = baseItem,
                flag = cell.lastBindFlag,
                scroll = false,
                eventSource = ""
            )
        }

        // Both callbacks report action SEND with this event source; only isError separates onShow
        // from onHide.
        BulletinEventReporter3.reportEmojiAction(
            action = EmojiActionType.EMOJI_ACTION_TYPE_SEND.type,
            commentCount = cell.commonAbility?.commentCount ?: -1,
            previewMessageId = messageId.toString(),
            previewCommentId = commentId.toString(),
            eventSource = "doubleclick_bulletin_message",
            emojiName = emoji,
            kv = baseItem.bulletinStyleStruct?.extra,
            isError = false
        )
    }

    override fun onHide() {
        BulletinEventReporter3.reportEmojiAction(
            action = EmojiActionType.EMOJI_ACTION_TYPE_SEND.type,
            commentCount = cell.commonAbility?.commentCount ?: -1,
            previewMessageId = messageId.toString(),
            previewCommentId = commentId.toString(),
            eventSource = "doubleclick_bulletin_message",
            emojiName = emoji,
            kv = baseItem.bulletinStyleStruct?.extra,
            isError = true
        )
        cell.easterEggAbility?.showEasterEgg(EasterEggType.EMOJI)
    }
}
