package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

/**
 * Returns the initial letter of a user or conversation contact, or an empty string when there is none.
 */
public final class ContactInitials {

    /**
     * Any other IMContact type yields an empty string. A null contact fails both instanceof
     * checks, so it returns empty instead of throwing.
     */
    public static final String initialLetterOf(IMContact contact) {
        if (contact instanceof IMUser) {
            String initialLetter = ((IMUser) contact).getInitialLetter();
            if (initialLetter == null) {
                return "";
            }
            return initialLetter;
        }
        if (contact instanceof IMConversation) {
            String initialLetter = ((IMConversation) contact).getInitialLetter();
            if (initialLetter == null) {
                return "";
            }
            return initialLetter;
        }
        return "";
    }
}
