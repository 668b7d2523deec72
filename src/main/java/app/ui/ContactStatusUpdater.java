/*
 * Handles a map of follow-state events for a listener row. It finds the event keyed by the
 * contact's display name and passes the derived activity status to the holder's bindActiveStatus.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import java.util.Map;

import kotlin.Unit;

public final class ContactStatusUpdater implements MapCallback {
    public final ListenerViewHolder holder;

    public ContactStatusUpdater(ListenerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Unit onComplete(Map followEvents) {
        IMContact contact = holder.contact;
        // With no bound contact there is nothing to bind.
        if (contact == null) {
            return Unit.INSTANCE;
        }

        String followKey = null;
        ContactFeature contactFeature = ContactFeature.Companion.getInstance();
        if (contactFeature != null) {
            followKey = contactFeature.getDisplayName(contact);
        }

        // A missing key leaves the row as it is. A key that is present but maps to null still goes
        // through toActivityStatus.
        if (!followEvents.containsKey(followKey)) {
            return Unit.INSTANCE;
        }
        FollowStateEvent stateEvent = (FollowStateEvent) followEvents.get(followKey);
        ActivityStatusData activityStatus = AffinityMapper.toActivityStatus(stateEvent);
        // activityStatus may be null here and is passed on unchanged.
        holder.bindActiveStatus(contact, activityStatus);
        return Unit.INSTANCE;
    }
}
