/*
 * Applies and reports one emoji action on a bulletin item. onShow takes one from the matching
 * emoji's count, rebuilds the item's emoji snapshot and rebinds the cell's emoji animator if the
 * cell still shows this item. It then reports the action with a final flag of false. onHide
 * reports the same action with a final flag of true and asks the cell to show an emoji easter egg.
 * Both reports read the comment count from the cell at call time.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell

/**
 * All inputs are fixed at construction; emoji selects which entries of bulletinItem.emojiList
 * onShow changes.
 */
class BulletinEmojiDoubleTapTask(
    val senderId: Long,
    val bulletinId: Long,
    val cell: BulletinBaseCell,
    val emoji: String,
    val bulletinItem: BulletinBaseItem
) :  BulletinStateCallback {

    override fun onShow() {
        val targetEmoji = this.emoji
        // A new list is built and assigned in one step afterwards, so the item's own list is never
        // edited while it is being iterated.
        var newEmojiList = mutableListOf<BulletinEmojiItem>()
        for (item in this.bulletinItem.emojiList) {
            var currentItem = item
            // Every entry whose emoji equals the target is changed, not only the first.
            if (currentItem.emoji == targetEmoji) {
                val updatedItem = BulletinEmojiItem.copyWithChanges(
                    currentItem,
                    currentItem.count - 1,
                    false,
                    false,
                    57
                )
                // The formatted count goes into pendingId, which BulletinEmojiView.bind shows in
                // place of count whenever it is non-empty.
                updatedItem.pendingId = CountFormatter2.instance.format(updatedItem.count)
                currentItem = updatedItem
            }
            // Entries at zero or below are dropped, from any emoji. For example, a count of 1
            // becomes 0 and that emoji leaves the list.
            if (currentItem.count > 0) {
                newEmojiList.add(currentItem)
            }
        }

        this.bulletinItem.emojiList = newEmojiList
        // The snapshot is built from the list assigned just above, so this step must come after
        // that assignment.
        val formattedList = BulletinUtils2.buildItemList(
            this.bulletinItem.emojiList,
            this.bulletinItem.emojiShowCnt,
            this.bulletinId.toString(),
            false,
            "",
            this.bulletinItem.commentUIOverView
        )
        this.bulletinItem.setEmojiSnapshot(formattedList)
        val currentBinding = this.bulletinItem
        // The cell may have been rebound to another item since this task was created, so the
        // animator is only rebound when the cell still holds this item.
        if (currentBinding == this.cell.item) {
            this.cell.emojiAnimator?.onItemBound(currentBinding, this.cell.lastBindFlag, false, "")
        }
        val eventName = EmojiActionType.EMOJI_ACTION_TYPE_SEND.type
        val fromUid = this.senderId.toString()
        val bulletinIdStr = this.bulletinId.toString()
        // Uses -1 when the cell has no common ability or it yields no count.
        val commentCnt = this.cell.commonAbility?.commentCount ?: -1
        val emojiName = this.emoji
        val bulletinStyleStruct = currentBinding.bulletinStyleStruct
        val extra = bulletinStyleStruct?.extra
        BulletinEventReporter3.reportEmojiAction(
            eventName,
            commentCnt,
            fromUid,
            bulletinIdStr,
            "doubleclick_bulletin_message",
            emojiName,
            extra,
            false
        )
    }

    override fun onHide() {
        val fromUid = this.senderId.toString()
        val eventId = this.bulletinId.toString()
        val bulletinStyle = this.bulletinItem.bulletinStyleStruct
        val eventType = EmojiActionType.EMOJI_ACTION_TYPE_SEND.type
        val commentCount = this.cell.commonAbility?.commentCount
        val commentCountInt = commentCount ?: -1
        val emoji = this.emoji
        val styleExtra = bulletinStyle?.extra
        BulletinEventReporter3.reportEmojiAction(
            eventType,
            commentCountInt,
            fromUid,
            eventId,
            "doubleclick_bulletin_message",
            emoji,
            styleExtra,
            true
        )

        this.cell.easterEggAbility?.showEasterEgg(EasterEggType.EMOJI)
    }
}
