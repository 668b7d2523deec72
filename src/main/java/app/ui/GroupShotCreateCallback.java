/*
 * Handles the result of creating a group for a group shot. On success it launches a
 * GroupShotMessageJob for the new conversation id and the extras string. It then opens the chat as
 * a new group chat through the chat permission check, with the extras placed under
 * ai_group_shot_extras and enterFrom reported as the entry source. On failure it only passes the
 * error to the base class.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import kotlin.Pair;

public final class GroupShotCreateCallback extends ConversationCallback {

    public final String extras;
    public final Context enterChatContext;
    /**
     * Holds the constructor's enterFrom value, which is later passed to setEnterFromForMob; the
     * Android context is kept in enterChatContext.
     */
    public final String context;

    public GroupShotCreateCallback(Context context, String extras, String enterFrom) {
        this.extras = extras;
        this.enterChatContext = context;
        this.context = enterFrom;
    }

    @Override
    public final void onFailure(ApiError2 easyApiError) {
        super.onFailure(easyApiError);
        // the log message is built but not emitted
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failure: ").append(easyApiError));
    }

    @Override
    public final void onSuccessWithInfo(Conversation3 conversation, ApiError2 easyApiError) {
        super.onSuccessWithInfo(conversation, easyApiError);
        // the log message is built but not emitted
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSuccessWithInfo: ").append(easyApiError));
        // With no conversation, neither the message job nor the chat entry happens.
        if (conversation == null) {
            return;
        }
        String groupShotExtras = this.extras;
        GroupShotMessageHelper groupShotMessageHelper = GroupShotMessageHelper.INSTANCE;
        String conversationId = conversation.getConversationId();
        // The job starts before the contact lookup, so it runs even when the chat is not opened
        // afterwards.
        GroupShotMessageHelper.launchInScope(new GroupShotMessageJob(conversationId, groupShotExtras, null));
        IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();
        IIMContactUtilService contactUtilService = ContactUtilServiceHolder.getContactUtilService();
        IMContact iMContact = contactUtilService != null ? contactUtilService.getIMContact(conversation) : null;
        // If the contact cannot be resolved, the message job has already been launched but no chat
        // is opened.
        if (iMContact == null) {
            return;
        }
        EnterChatParams enterChatParams = new EnterChatParams(this.enterChatContext, iMContact);
        String extrasValue = this.extras;
        String enterFrom = this.context;
        // The new-group flag, chat type 3 and the group_shot_create_group method set this entry
        // apart from the one in GroupShotEnterChatCallback.
        enterChatParams.setNewGroupChat(true);
        enterChatParams.setChatType(3);
        enterChatParams.setEnterMethodForMob("group_shot_create_group");
        enterChatParams.setSessionId(conversation.getConversationId());
        enterChatParams.setEnterFromForMob(enterFrom);
        enterChatParams.setExtras(MapUtilsKt.mutableMapOf(new Pair("ai_group_shot_extras", extrasValue)));
        imChatService.checkChatPermission(enterChatParams, null);
    }
}
