/*
 * Receives the results of loading share targets: the contact list, the emoji item list, an error
 * message text, and the SharePackage picked as target.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public interface ShareTargetsListener {
    void onContactsLoaded(List<? extends IMContact> list);

    void onErrorMessage(String str);

    void onItemsLoaded(List<ShareEmojiModel> list);

    void onTargetSelected(SharePackage sharePackage);
}
