/*
 * Shows a share toast for a reply. It resolves the contact of the current conversation and passes
 * it, with the reply text and session state, to the share toast helper. Each failed lookup ends
 * the call silently: the conversation, the contact service, the contact or the helper.
 */
package app.ui

import com.ss.android.ugc.aweme.IShareMessageToastHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import java.util.Collections

class ContactShareAction(
    private val state: LazyValue<ChatSessionState>
) : ReplyListener {

    override fun onReply(hs: InputSource4, s: String) {
        val conversation = ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(state.value.conversationId)
            ?: return

        val contactUtilService = pluggableSpi<IIMContactUtilService>() ?: return
        val contact = contactUtilService.getIMContact(conversation) ?: return
        val contacts = Collections.singletonList(contact)

        val toastHelper = IShareMessageToastHelper.getInstance()

        // The input source hs is converted through the session's source mapper. The id list is
        // taken from the same one-item contact list.
        toastHelper?.showShareToast(
            ShareMessageToastParams(
                contacts,
                s,
                state.value.enterMethod,
                state.value.sourceMapper.convert(hs),
                null,
                false,
                false,
                0,
                ContactIdsHelper.extractIds(contacts),
                anchorUserId = state.value.anchorUserId
            )
        )
    }
}
