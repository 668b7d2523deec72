/*
 * Receives a map of follow-state events keyed by contact key, turns the entry for the holder's
 * current contact into an active flag, stores that flag on the contact and refreshes the holder's
 * active indicator.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import java.util.Map;

import kotlin.Unit;

public final class ActiveStateCallback implements MapCallback2 {
    public final ShareContactViewHolder6 holder;

    @Override // X.MapCallback2
    public final Unit onResult(Map map) {
        // The call ends without any change when the holder has no contact, the contact feature is
        // unavailable, no key can be made, or the map has no entry for that key.
        IMContact iMContact = this.holder.contact;
        if (iMContact == null) {
            return Unit.INSTANCE;
        }
        ContactFeature feature = ContactFeature.Companion.get();
        String contactKey = feature != null ? feature.getContactKey(iMContact) : null;
        if (contactKey == null) {
            return Unit.INSTANCE;
        }
        if (!map.containsKey(contactKey)) {
            return Unit.INSTANCE;
        }
        boolean isActive = AffinityMapper.isActive((FollowStateEvent) map.get(contactKey));
        // Only IMUser and IMConversation take the flag; other contact types keep their old flag,
        // but the holder is still refreshed below.
        if (iMContact instanceof IMUser) {
            ((IMUser) iMContact).setActive(isActive);
        } else if (iMContact instanceof IMConversation) {
            ((IMConversation) iMContact).setActive(isActive);
        }
        this.holder.updateActiveStatus(iMContact);
        return Unit.INSTANCE;
    }

    public ActiveStateCallback(ShareContactViewHolder6 shareContactViewHolder6) {
        this.holder = shareContactViewHolder6;
    }
}
