/*
 * Receives relation loading events: a start signal, then the loaded IMContact list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public interface RelationDataCallback {
    void onContactsLoaded(List<IMContact> contacts);

    void onLoadStarted();
}
