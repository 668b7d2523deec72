/*
 * Picks the title string for a share-complete event. The unavailable and blocked states take
 * priority, and otherwise the wording depends on how many contacts were involved.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ContactTitleFormatter {
    public static final String buildTitle(Context context, ShareCompleteEvent event) {
        Context ctx = context;
        ShareCompleteEvent evt = event;
        List<IMContact> contactList = evt.contacts;
        // The first entry of the contacts list is preferred. The single contact field is the
        // fallback when the list is null or yields nothing.
        BaseContact contact = contactList != null ? ListUtils17.firstOrNull(contactList) : null;
        if (contact == null) contact = evt.contact;

        if (evt.isUnavailable) {
            return ctx.getString(R.string.h7p);
        }
        if (evt.isBlocked) {
            return ctx.getString(R.string.jit);
        }

        // For example, contactCount 5 gives cf7 with the contact's name and 4, count 2 gives cf6,
        // and 0 or 1 fall through to jmv. All three branches call getDisplayName, so contact must
        // be non-null here.
        int count = evt.contactCount;
        if (count == 2) {
            return ctx.getString(R.string.cf6, contact.getDisplayName());
        }
        if (count > 2) {
            return ctx.getString(R.string.cf7, contact.getDisplayName(), evt.contactCount - 1);
        }
        return ctx.getString(R.string.jmv, contact.getDisplayName());
    }
}
