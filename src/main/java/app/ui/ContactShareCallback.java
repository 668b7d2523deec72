/*
 * Turns the follow-state event for the holder's contact, looked up in the map by its contact key,
 * into activity status data and hands it to the holder to redraw.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import java.util.Map;

import kotlin.Unit;

public final class ContactShareCallback implements MapCallback2 {
    public final ShareContactHolder holder;

    public ContactShareCallback(ShareContactHolder holder) {
        this.holder = holder;
    }

    @Override // X.MapCallback2
    public final Unit onResult(Map map) {
        // Any missing link, whether no contact, no contact feature, no key or no map entry, ends
        // the call with no update.
        IMContact iMContact = holder.contact;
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
        ActivityStatusData status = AffinityMapper.toActivityStatus((FollowStateEvent) map.get(contactKey));
        this.holder.updateStatusInfo(iMContact, status);
        return Unit.INSTANCE;
    }
}
