/*
 * Converts a contact model to an IMUser by asking the contact service with its uid, secUid and the
 * source tag im_local_db.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class GroupMemberConverter {
    public static final IMUser toIMUser(ContactModel contactModel) {
        IMContactApi.INSTANCE.getClass();
        return IMServiceLocator.getInstance().getContactService().getIMUser(contactModel.getUid(), contactModel.getSecUid(), "im_local_db");
    }
}
