/*
 * Kotlin function reference bound to a ConversationConverter receiver that turns a Conversation3
 * into an IMContact. Single chats become an IMUser fetched from the contact util service. Other
 * conversations become a new IMConversation built field by field from the conversation and from
 * the receiver's group info LiveData. A single chat gives null when its setting value is not
 * positive, when the service is missing or when no user is found. Every non-null result is marked
 * as a recent contact.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ConversationToContactConverter extends FunctionReferenceBase implements Function1 {
    public ConversationToContactConverter(Object obj) {
        super(1, obj, ConversationConverter.class, "convert", "convert(Lcom/bytedance/im/core/conversation/core/model/Conversation;)Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMContact;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Conversation3 p1 = (Conversation3) obj;
        ConversationConverter conversationConverter = (ConversationConverter) this.receiver;
        IMContact iMContact = null;
        if (p1.isSingleChat()) {
            long settingLong = ImSettingsHelper.getSettingLong(p1.getConversationId());
            // A setting value of zero or below drops the chat from the result.
            if (settingLong <= 0) {
                return null;
            }
            IIMContactUtilService iIMContactUtilService = ContactUtilServiceHolder.getService();
            if (iIMContactUtilService == null) {
                return null;
            }
            IMUser iMUser = iIMContactUtilService.getIMUser(p1);
            if (iMUser == null) {
                return null;
            }
            iMUser.setStickTop(p1.isStickTop());
            iMUser.setType(1);
            ChatMessage4 lastShowMessage = p1.getLastShowMessage();
            // With no last shown message, the time falls back to 0.
            long createdAt = lastShowMessage == null ? 0L : lastShowMessage.getCreatedAt();
            // Pinned chats use the later of the last-message time and the update time, so a
            // message at 100 and an update at 250 give 250; unpinned chats use the message time
            // alone.
            iMUser.setFriendRecTime(p1.isStickTop() ? Math.max(createdAt, p1.getUpdatedTime()) : createdAt);
            iMUser.setRecentContact(1);
            iMContact = iMUser;
        } else {
            IMConversation iMConversation = new IMConversation();
            iMConversation.setConversationId(p1.getConversationId());
            iMConversation.setConversationType(p1.getConversationType());
            iMConversation.setConversationMemberCount(p1.getMemberCount());
            iMConversation.setStickTop(p1.isStickTop());
            // Reads the receiver's current LiveData value; until one is set, the avatar stays
            // null.
            GroupInfoHelper value = (GroupInfoHelper) conversationConverter.groupInfoLiveData.getValue();
            iMConversation.setConversationAvatar(value == null ? null : value.getAvatar(p1));
            ConversationCoreInfo4 coreInfo = p1.getCoreInfo();
            if (coreInfo != null) {
                // Without core info, the conversation name is left unset.
                iMConversation.setConversationName(coreInfo.getName());
            }
            iMConversation.setType(1);
            List<Long> memberIds = p1.getMemberIds();
            ArrayList<String> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(memberIds, 10));
            for (Long memberId : memberIds) {
                arrayList.add(memberId.toString());
            }
            // Ids that UserUtils.isBlankUserId flags are left out of the stored member list.
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (String memberIdStr : arrayList) {
                if (!UserUtils.isBlankUserId(memberIdStr)) {
                    arrayList2.add(memberIdStr);
                }
            }
            iMConversation.setMemberIdList(arrayList2);
            iMContact = iMConversation;
        }
        // Both branches reach here with a non-null contact, because every failing path returned
        // earlier.
        iMContact.setRecentContact(1);
        return iMContact;
    }
}
