/*
 * Listens to a sticker panel for emoji sends only. The emoji text and view go to the quick DM send
 * animation, and the panel is told once that animation's callback runs. Dismiss and sticker
 * selection do nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.detail.panel.StoryMixedFeedDetailPanel
import com.ss.android.ugc.aweme.im.common.model.SetSticker

class QuickReplyEmojiListener2(
    private val panel: StoryMixedFeedDetailPanel
) : StickerPanel.IStickerListener {
    override fun onEmojiSend(view: View, emojiContent: CharSequence) {
        IMServiceProvider.getIMService(false).quickDmService.onQuickReplyEmojiSendAnimations(
            view,
            emojiContent.toString(),
            null,
        ) {
            panel.onQuickReplyEmojiSent()
        }
    }

    override fun onDismiss() {
    }

    override fun onStickerSelected(sticker: SetSticker?) {
    }

}
