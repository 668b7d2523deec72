/*
 * Shows and hides one section view for a single chat, and reports whether that chat's conversation
 * has status "active". Show and dismiss both read the previous visibility first, so the change can
 * be animated from the real starting state.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class ChatBotTypingNotice(
    private val chatId: String, viewGroup: ViewGroup,
) : BaseSectionItem<ChatNoticeTask, ChatNoticeView>(
    CardType.CHAT_BOT_TYPING_NOTICE,
    viewGroup,
    R.layout.cgy,
) {
    override fun showView(f: ChatNoticeTask): ChatNoticeView? {
        containerView?.apply {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            animateVisibilityChange(oldVisibility, View.VISIBLE, this)
        }
        return containerView
    }

    override fun dismissView() {
        containerView?.apply {
            val oldVisibility = visibility
            visibility = View.GONE
            animateVisibilityChange(oldVisibility, View.GONE, this)
            // dismiss() is called on the same container after the GONE animation has been started.
            dismiss()
        }
    }

    override suspend fun isBotActive(f: ChatNoticeTask): Boolean {
        val cnv = ConversationCoreManager.get(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(
            chatId
        )
        // Only an exact "active" status gives true; any other value gives false.
        return ConversationHelper.getStatus(cnv) == "active"
    }
}
