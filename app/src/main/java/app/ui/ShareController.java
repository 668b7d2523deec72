/*
 * Keeps a keyed set of chosen IMContact entries that callers add, remove and look up by position.
 * It also holds a current limit-tip model that can be refreshed and tested for display.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.Set;

public interface ShareController {
    void addContact(IMContact iMContact);

    Set<IMContact> getContacts();

    ShareLimitTipModel getCurrentItem();

    int indexOfContact(IMContact iMContact);

    String getKey();

    void refresh();

    void removeContact(IMContact iMContact);

    boolean shouldShowLimitTip(ShareLimitTipModel shareLimitTipModel);
}
