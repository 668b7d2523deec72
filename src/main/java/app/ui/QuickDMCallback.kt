/*
 * Emoji-panel callback that turns an emoji click into a one-shot dialog action in the view model
 * state; dismissing the panel changes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickreply.QuickDMViewModel

internal class QuickDMCallback(
    private val viewModel: QuickDMViewModel
) : EmojiPanelCallback2 {
    override fun onEmojiClicked(itemData: FeedItemData, emoji: String) {
        viewModel.setState {
            copy(
                onDialogStatus = OneShot(DialogAction(itemData, emoji))
            )
        }
    }

    override fun onPanelDismissed() {
        // do nothing
    }
}
