/*
 * Enters a group chat for a group shot once the conversation is available. It launches a
 * GroupShotMessageJob with the conversation id and extras, then runs the chat permission check
 * with params tagged group_shot that carry the extras under ai_group_shot_extras.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import kotlin.Pair;

public final class GroupShotEnterChatCallback extends ConversationCallback {

    public final String extras;
    public final Context context;

    public GroupShotEnterChatCallback(String extras, Context context) {
        this.extras = extras;
        this.context = context;
    }

    @Override
    public final void onSuccessWithInfo(Conversation3 conversation, ApiError2 easyApiError) {
        super.onSuccessWithInfo(conversation, easyApiError);
        // A null conversation stops everything, including the message job.
        if (conversation == null) {
            return;
        }
        String groupShotExtras = this.extras;
        GroupShotMessageHelper groupShotMessageHelper = GroupShotMessageHelper.INSTANCE;
        String conversationId = conversation.getConversationId();
        GroupShotMessageHelper.launchInScope(new GroupShotMessageJob(conversationId, groupShotExtras, null));
        IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();
        IIMContactUtilService contactUtilService = ContactUtilServiceHolder.getContactUtilService();
        // The params are built whether or not a contact was resolved, so a missing service or an
        // unmapped conversation passes a null contact.
        IMContact iMContact = contactUtilService != null ? contactUtilService.getIMContact(conversation) : null;
        EnterChatParams enterChatParams = new EnterChatParams(this.context, iMContact);
        String extrasValue = this.extras;
        // This uses chat type 3 like the create path, but the new-group flag is not set, and both
        // the method and the source are group_shot.
        enterChatParams.setChatType(3);
        enterChatParams.setEnterMethodForMob("group_shot");
        enterChatParams.setSessionId(conversation.getConversationId());
        enterChatParams.setEnterFromForMob("group_shot");
        enterChatParams.setExtras(MapUtilsKt.mutableMapOf(new Pair("ai_group_shot_extras", extrasValue)));
        imChatService.checkChatPermission(enterChatParams, null);
    }
}
