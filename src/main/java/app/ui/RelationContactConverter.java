/*
 * Maps relation list items to contact models for sharing. A LightInteractionInboxVo becomes an
 * IMUser and a GroupListItem becomes an IMConversation, and both are marked type 1 and recent. Any
 * other input, or a user that cannot be resolved, gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class RelationContactConverter extends FunctionReferenceBase implements Function1 {

    public RelationContactConverter(Object receiver) {
        super(1, receiver, RelationConverter.class, "convert",
                "convert(Ljava/lang/Object;)Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (obj instanceof LightInteractionInboxVo) {
            SessionExtraData extra = ((LightInteractionInboxVo) obj).getExtra();
            long l = ConversationIdUtil.getSettingLong(extra.getSessionId());
            // A value of 0 or less ends conversion with null before any user lookup.
            if (l <= 0) {
                return null;
            }
            IMUser user = extra.getImUser();
            // The user comes from the item's extra first, then from the share contact repository
            // by id, then from a contact service fetch. The first non-null result is used, and if
            // all three are null the method returns null.
            if (user == null && ((user = ((ShareContactRepository) CacheKeys3.contactRepoLazy.getValue()).getContactById(String.valueOf(l), null)) == null && (user = ((ContactBizService) CacheKeys3.bizServiceLazy.getValue()).fetchContact(String.valueOf(l), "im_share", true)) == null)) {
                return null;
            }
            user.setStickTop(extra.isStickyTop());
            user.setType(1);
            // A sticky-top user sorts by the later of last message and conversation update. With
            // last message 100 and update 250, the time is 250 when sticky and 100 otherwise.
            user.setFriendRecTime(user.isStickTop() ? Math.max(extra.getLastMsgCreatedAt(), extra.getConversationUpdatedAt()) : extra.getLastMsgCreatedAt());
            user.setRecentContact(1);
            return user;
        }
        if (!(obj instanceof GroupListItem)) {
            return null;
        }
        GroupListItem group = (GroupListItem) obj;
        IMConversation iMConversation = new IMConversation();
        iMConversation.setConversationId(group.getExtra().getSessionId());
        iMConversation.setConversationType(ChatTypeConstants.groupType);
        iMConversation.setConversationMemberCount(group.getExtra().getMemberCount());
        iMConversation.setStickTop(group.getExtra().isStickyTop());
        UrlStringAvatar avatar = group.getAvatar();
        UrlModel model = null;
        if (avatar != null) {
            String urlString = avatar.getUrlString();
            // An avatar model is set only for a non-empty URL string; otherwise the conversation
            // gets a null avatar.
            if (urlString != null && urlString.length() != 0) {
                model = new UrlModel();
                model.setUrlList(Collections.singletonList(urlString));
            }
        }
        iMConversation.setConversationAvatar(model);
        iMConversation.setConversationName(group.getName());
        iMConversation.setType(1);
        iMConversation.setRecentContact(1);
        iMConversation.setMemberIdList(group.getExtra().getMemberIdList());
        return iMConversation;
    }
}
