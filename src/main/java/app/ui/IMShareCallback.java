/*
 * Mention callback for a shared contact. When it is dismissed, it opens a chat with that contact
 * if the holder's group view sits inside an Activity. Results are ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.HashMap;

public final class IMShareCallback implements MentionCallback {
    public final ShareContactViewHolder holder;
    public final IMContact contact;

    public IMShareCallback(ShareContactViewHolder holder, IMContact contact) {
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public final void onDismiss() {
        Context context = holder.group.getContext();
        // Chat navigation needs an Activity; any other context skips it.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            String uid = contact.getUid();
            String contactKey = ContactUtils.getContactKey(contact);
            // The chat is opened by uid and contact key, with no extra source and false as the
            // last flag.
            ChatNavigator.openChat(null, activity, uid, contactKey, false);
        }
    }

    @Override
    public final void onResult(HashMap result) {
    }
}
