/*
 * Callback that turns a loaded list of group managers into contact models and caches them on
 * GroupMemberUtil under the conversation id.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupManagerCacheCallback implements ResultCallback {
    public final GroupMemberUtil groupMemberUtil;
    public final String conversationId;

    public GroupManagerCacheCallback(GroupMemberUtil groupMemberUtil, String str) {
        this.groupMemberUtil = groupMemberUtil;
        this.conversationId = str;
    }

    /**
     * Errors are ignored, leaving any earlier cached list in place.
     */
    @Override
    public final void onError(ApiError2 apiError2) {
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // A null list also leaves the cache untouched.
        if (list != null) {
            GroupMemberUtil groupMemberUtil = this.groupMemberUtil;
            String str = this.conversationId;
            groupMemberUtil.getClass();
            ArrayList<ContactModel> arrayList = new ArrayList<>(CollectionUtils2.capacityFor(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ConversationMember2 conversationMember2 = (ConversationMember2) it.next();
                // The numeric uid is stored as a string, so uid 123 becomes "123", paired with the
                // member's secUid.
                ContactModel contactModel = new ContactModel(String.valueOf(conversationMember2.getUid()), conversationMember2.getSecUid());
                contactModel.setMember(conversationMember2);
                arrayList.add(contactModel);
            }
            // Replaces, rather than merges with, any list already cached for this conversation.
            groupMemberUtil.groupManagers.put(str, arrayList);
        }
    }
}
