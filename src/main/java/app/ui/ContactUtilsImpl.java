/*
 * Adapts the contact and status services to the chat conversation interface. It exposes the
 * current uid, user lookups from the local database or a suspending fetch, display names, a
 * self-sent check and status text. Each method delegates to a service holder, and no state is kept
 * here.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

public final class ContactUtilsImpl implements ChatConversation2 {
    @Override
    public long getCurrentUid() {
        return ConversationParams.currentUid();
    }

    @Override
    public IMUser getUserLocal(String userId, String secUserId) {
        // The "im_local_db" source tag makes this a lookup in local storage rather than a network
        // fetch.
        return ContactServiceHolder.getContactService().getContactApi().queryUser(userId, secUserId, "im_local_db");
    }

    @Override
    public Object loadUser(String userId, String secUserId, ConversationParamsContinuation continuation) {
        // The continuation is passed through, so the result may be a suspension marker rather than
        // an IMUser.
        return ContactServiceHolder.getContactService().getContactApi().fetchUser(userId, secUserId, continuation);
    }

    @Override
    public String getDisplayName(String userId) {
        IIMContactUtilService contactUtilService = ContactUtilServices.get();
        // When no contact util service is registered, the display name is null instead of failing.
        return contactUtilService != null ? contactUtilService.resolveUserId(userId) : null;
    }

    @Override
    public boolean isSelfMessage(ChatMessage4 msg) {
        return MessageHelper2.isSelfSent(msg);
    }

    @Override
    public String getStatusText(String userId) {
        // String.valueOf turns the status into text, so a null object status becomes the text
        // "null".
        return String.valueOf(ShareManagerHolder.getManager().getStatusRepository().getStatusOf(userId));
    }

    @Override
    public String getUserIdentity(String userId) {
        StatusRepository statusRepository = ShareManagerHolder.getManager().getStatusRepository();
        // The result comes from the activity status gate for userId, not from the repository read
        // above.
        return String.valueOf(ActivityStatusGate.getGateStatus(userId));
    }

    @Override
    public void clearCache() {
    }
}
