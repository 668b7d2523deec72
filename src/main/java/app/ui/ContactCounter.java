/*
 * Counts people across a contact list: a conversation adds its member count, a user adds one, and
 * any other contact type adds nothing. An empty list gives 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;

public final class ContactCounter {

    public static final int countMembers(List<? extends IMContact> list) {
        int i = 0;
        for (IMContact iMContact : list) {
            if (iMContact instanceof IMConversation) {
                i += ((IMConversation) iMContact).getConversationMemberCount();
            } else if (iMContact instanceof IMUser) {
                i++;
            }
        }
        return i;
    }
}
