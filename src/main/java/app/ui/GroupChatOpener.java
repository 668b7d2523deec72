/*
 * Opens the chat for a conversation by building EnterChatParams, as chat type 3 entered from 15
 * with the create_group method, and passing them to the chat service's checkChatPermission with a
 * null second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import java.util.Map;

public final class GroupChatOpener {
    public static final void openGroupChat(HostActivity activity, Conversation conversation, Map eventDataMap) {
        // A null conversation returns before any service is looked up.
        if (conversation == null) {
            return;
        }

        IIMChatService chatService = IMServiceProvider.getIMService(false).getImChatService();
        IIMContactUtilService news;

        news = ContactUtilServiceHolder.getContactUtilService();

        IMContact contact;
        // Without a contact util service the params carry a null contact.
        if (news != null) {
            contact = news.getIMContact(conversation);
        } else {
            contact = null;
        }

        EnterChatParams params = new EnterChatParams(activity, contact);
        params.setChatType(3);
        params.setEnterFrom(15);

        // enter_from is optional: a null map or a missing key leaves it null, while a non-String
        // value fails the cast.
        String from = eventDataMap != null ? (String) eventDataMap.get("enter_from") : null;
        params.setEnterFromForMob(from);
        params.setEnterMethodForMob("create_group");
        // The session id is the conversation's own id.
        params.setSessionId(conversation.getConversationId());
        params.setQuickChat(true);
        params.getExtraMobParams().put("panel_source", "share_post_and_group_chat_panel");

        chatService.checkChatPermission(params, null);
    }
}
