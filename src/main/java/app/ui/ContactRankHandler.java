/*
 * Status callback for a ContactCheckViewHolder. It looks up the holder's contact in the status
 * map, using the display name from ContactFeature as the key. When the active flag derived from
 * that status differs from holder.checked, it stores the new flag and rebinds the text state. A
 * missing contact, a missing key or an unchanged flag all return without touching the holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import java.util.Map;

import kotlin.Unit;

public final class ContactRankHandler implements MapCallback2 {
    public final ContactCheckViewHolder owner;

    public ContactRankHandler(ContactCheckViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public final Unit onComplete(Map statusMap) {
        IMContact contact = this.owner.contact;
        if (contact == null) {
            return Unit.INSTANCE;
        }
        ContactFeature feature = ContactFeature.Companion.getInstance();
        // If the feature is absent, the key is null, and the lookup then succeeds only if the map
        // holds a null key.
        String key = feature != null ? feature.getDisplayName(contact) : null;
        if (!statusMap.containsKey(key)) {
            return Unit.INSTANCE;
        }
        ContactStatusInfo statusInfo = ContactStatusUtils.toStatusInfo((ContactStatus) statusMap.get(key));
        boolean active = ContactStatusChecker.isActive(statusInfo);
        ContactCheckViewHolder holder = this.owner;
        // Returning early on an equal value avoids rebinding when nothing changed.
        if (holder.checked == active) {
            return Unit.INSTANCE;
        }
        holder.checked = active;
        holder.bindTextState(contact, statusInfo);
        return Unit.INSTANCE;
    }
}
