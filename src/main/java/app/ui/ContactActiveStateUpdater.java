/*
 * Handles a map of follow-state events for a share-contact row. It looks up the event keyed by the
 * contact's display name from ContactFeature, converts it to an activity status and marks the
 * contact active or not. For an IMUser it also redraws the row's active indicator. For an IMUser
 * or an IMConversation it reports the contact. Every path returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import java.util.Map;

import kotlin.Unit;

public final class ContactActiveStateUpdater implements MapCallback {
    public final ShareContactViewHolder holder;

    public ContactActiveStateUpdater(ShareContactViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Unit onComplete(Map followEvents) {
        BaseContact contactRef = this.holder.contact;
        // A row with no bound contact has nothing to update.
        if (contactRef == null) {
            return Unit.INSTANCE;
        }

        // followKey stays null when no ContactFeature instance exists, and the map is then
        // searched with a null key.
        String followKey = null;
        ContactFeature contactFeature = ContactFeature.Companion.getInstance();
        if (contactFeature != null) {
            followKey = contactFeature.getDisplayName(contactRef);
        }

        // A contact with no entry in the map is left untouched, including its current indicator.
        if (!followEvents.containsKey(followKey)) {
            return Unit.INSTANCE;
        }
        FollowStateEvent stateEvent = (FollowStateEvent) followEvents.get(followKey);
        ActivityStatusData activityStatus = AffinityMapper.toActivityStatus(stateEvent);

        ShareContactViewHolder target = this.holder;

        // A null status counts as inactive, as does a status that isActive rejects.
        boolean isActive = false;
        if (activityStatus != null && ActivityStatusChecker.isActive(activityStatus)) {
            isActive = true;
        }
        // The indicator is cleared before branching, so a conversation row, or a row of any other
        // contact type, ends up without one.
        ActiveStatusViewHelper.clearActiveStatus(target.itemView);
        if (contactRef instanceof IMUser) {
            ((IMUser) contactRef).setActive(isActive);
            // The value shown is read back from the user after setActive, so it matches what was
            // just stored.
            ActiveStatusViewHelper.updateActiveStatus(target.itemView, contactRef.getUid(), ((IMUser) contactRef).isActive());
            ContactEventReporter.reportContact(target, target.contact, target.extra);
        } else if (contactRef instanceof IMConversation) {
            ((IMConversation) contactRef).setActive(isActive);
            ContactEventReporter.reportContact(target, target.contact, target.extra);
        }

        return Unit.INSTANCE;
    }
}
