/*
 * Declares the data access an invite screen uses: member loading and invite info delivered through
 * callbacks, user filtering, per-type invite limits and a token.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

public interface InviteRepository {
    void loadMembers(AddMemberRequest request, ResultCallback36<List<ConversationMember2>> callback);

    List<IMUser> filterUsers(List<? extends IMUser> users);
    
    int getInviteLimit(int type, boolean isPrivateGroup);

    String getInviteToken();

    void loadInviteInfo(long id, InviteListener callback);

}
