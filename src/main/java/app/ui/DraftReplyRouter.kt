/*
 * Sends the clicked emoji path to draftCallback for draft-eligible items and to fallbackCallback
 * otherwise. A null callback makes its branch a no-op, and dismissal is ignored.
 */
package app.ui

class DraftReplyRouter(
    val draftCallback: ((String) -> Unit)?,
    val fallbackCallback: ((String) -> Unit)?,
) : CommentMessageEmoInputContract.EmoViewPanelCallback {
    override fun onEmojiClicked(item: FeedItemData, emoPath: String) {
        if (item.isEligibleForDraft) draftCallback?.invoke(emoPath)
        else fallbackCallback?.invoke(emoPath)
    }
    override fun onPanelDismissed() {}
}
