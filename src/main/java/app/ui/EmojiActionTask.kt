/*
 * Applies an emoji action to a bulletin item's emoji list, first forwarding each callback to an
 * optional delegate. onShow rewrites the list. SEND lowers the matching emoji's count and clears
 * its vote, while any other action raises the count and sets the vote. CANCEL with no matching
 * entry adds a new voted entry with count 1. The list is then sorted, the snapshot rebuilt, the
 * cell rebound if it still shows the item, a toast shown and the action reported. onHide reports
 * the action as an error and, for SEND, may show the emoji easter egg.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell
import com.ss.android.ugc.tiktok.lite.R

class EmojiActionTask(
    delegate: EmojiClickInfo?, private val action: Int, private val messageId: Long,
    private val commentId: Long,
    private val cell: BulletinBaseCell,
    private val eventSource: String, private val emoji: String,
    private val baseItem: BulletinBaseItem,
    private val style: Int,
) : EmojiClickInfo {
    private val delegate = delegate

    override fun onShow() {
        // The delegate runs first, so any change it makes to baseItem.emojiList is already in
        // place when this task reads the list.
        delegate?.onShow()

        var sendEmojiSuccess = false
        val newList = baseItem.emojiList.map { item ->
            if (item.emoji == emoji) {
                // Set on any match before filtering, so an entry that falls to zero still counts
                // as found.
                sendEmojiSuccess = true
                if (action == EmojiActionType.EMOJI_ACTION_TYPE_SEND.type) {
                    // Example: SEND on a count of 2 gives 1; SEND on a count of 1 gives 0, which
                    // the filter below removes.
                    item.copyWithChanges(count = item.count - 1, hasVoted = false).also {
                        it.pendingId = CountFormatter2.format(it.count)
                    }
                } else {
                    item.copyWithChanges(count = item.count + 1, hasVoted = true).also {
                        it.pendingId = CountFormatter2.format(it.count)
                    }
                }
            } else {
                item
            }
        }.filter { it.count > 0 }.toMutableList()

        // Only CANCEL creates a missing entry, with count 1, the vote set and pendingId
        // CountFormatter2.format(1); SEND with no match leaves the list as filtered.
        if (!sendEmojiSuccess && action == EmojiActionType.EMOJI_ACTION_TYPE_CANCEL.type) {
            newList.add(
                BulletinEmojiItem(
                    emoji,
                    1,
                    true,
                    commentId.toString(),
                    style,
                    false
                ).also {
                    it.pendingId = CountFormatter2.format(1)
                }
            )
        }

        // Orders by higher count first, with ties broken by larger createAt first; a list of zero
        // or one entries needs no sort.
        if (newList.size > 1) {
            newList.sortWith(
                compareByDescending(BulletinEmojiItem::count).thenByDescending(BulletinEmojiItem::createAt)
            )
        }
        baseItem.emojiList = newList
        baseItem.emojiSnapshot = BulletinSubscriptionRepo.buildItemList(
            baseItem.emojiList,
            baseItem.emojiShowCnt,
            commentId.toString(),
            false,
            "",
            baseItem.commentUIOverView,
        )
        if (baseItem == cell.item) {
            cell.emojiAnimator?.onItemBound(
                item = baseItem,
                flag = cell.lastBindFlag,
                scroll = false,
                eventSource = ""
            )
        }
        // The same toast text efc is shown for every action once the list has been updated.
        val successToast = ToastBuilder6(cell.itemView).apply {
            setText(R.string.efc)
        }
        successToast.show()

        BulletinEventReporter3.reportEmojiAction(
            action = action,
            commentCount = cell.commonAbility?.commentCount ?: -1,
            previewMessageId = messageId.toString(),
            previewCommentId = commentId.toString(),
            eventSource = eventSource,
            emojiName = emoji,
            kv = baseItem.bulletinStyleStruct?.extra,
            isError = false
        )
    }

    override fun onHide() {
        delegate?.onHide()

        BulletinEventReporter3.reportEmojiAction(
            action = action,
            commentCount = cell.commonAbility?.commentCount ?: -1,
            previewMessageId = messageId.toString(),
            previewCommentId = commentId.toString(),
            eventSource = eventSource,
            emojiName = emoji,
            kv = baseItem.bulletinStyleStruct?.extra,
            isError = true
        )
        // The easter egg plays only for SEND when the configured content contains this emoji; null
        // content counts as not containing it.
        if (action == EmojiActionType.EMOJI_ACTION_TYPE_SEND.type && DoubleClickEmojiConfig.emojiConfig.content?.contains(
                emoji
            ) == true
        ) {
            cell.easterEggAbility?.showEasterEgg(EasterEggType.EMOJI)
        }
    }
}
