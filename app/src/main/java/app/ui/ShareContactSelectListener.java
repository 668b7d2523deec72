/*
 * Callback pair: one method receives a picked contact with a media list and a string, the other
 * signals dismissal.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface ShareContactSelectListener {

    void onContactPicked(IMContact contact, List<? extends MediaModel> list, String str);

    void onDismiss();
}
