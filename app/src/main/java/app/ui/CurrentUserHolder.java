/*
 * Looks up the IMUser for the id from getCurrentUserId through the contact service's contact API.
 * It returns null instead of throwing when any step fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class CurrentUserHolder {
    public static final CurrentUserHolder INSTANCE = new CurrentUserHolder();

    public static IMUser getCurrentUser() {
        try {
            IMContactApi.Companion.getClass();
            return ContactServiceHolder.getService().getContactApi().getUserById(CurrentUserIdKt.getCurrentUserId());
        } catch (Exception e) {
            ViewUtils5.reportError(e);
            return null;
        }
    }
}
