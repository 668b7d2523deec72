/*
 * Single-method callback interface receiving a list of IMContact values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public interface ContactListCallback {
    void onContactsChanged(List<? extends IMContact> contacts);
}
