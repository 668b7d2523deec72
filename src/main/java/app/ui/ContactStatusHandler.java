/*
 * Status callback for a ShareContactViewHolder2. It keys the status map by the contact's display
 * name, derives the checked flag with ContactStatusUtils.isChecked, and rebinds through
 * bindActiveState only when that flag changes. A missing contact or a missing key returns early.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import java.util.Map;

import kotlin.Unit;

public final class ContactStatusHandler implements MapCallback2 {
    public final ShareContactViewHolder2 owner;

    public ContactStatusHandler(ShareContactViewHolder2 holder) {
        this.owner = holder;
    }

    @Override
    public final Unit onComplete(Map statusMap) {
        IMContact contact = this.owner.contact;
        if (contact == null) {
            return Unit.INSTANCE;
        }
        ContactFeature feature = ContactFeature.Companion.getInstance();
        ContactStatus contactStatus = null;
        String key;
        if (feature != null) {
            key = feature.getDisplayName(contact);
        } else {
            key = null;
        }
        // The presence check runs before the null test, so a null key found in the map passes here
        // but still leaves contactStatus null below.
        if (!statusMap.containsKey(key)) {
            return Unit.INSTANCE;
        }
        if (key != null) {
            contactStatus = (ContactStatus) statusMap.get(key);
        }
        // isChecked may receive a null status, and its result alone decides whether the holder is
        // rebound.
        if (this.owner.isChecked == ContactStatusUtils.isChecked(contactStatus)) {
            return Unit.INSTANCE;
        }
        this.owner.isChecked = ContactStatusUtils.isChecked(contactStatus);
        this.owner.bindActiveState(contact, ContactStatusUtils.toStatusInfo(contactStatus));
        return Unit.INSTANCE;
    }
}
