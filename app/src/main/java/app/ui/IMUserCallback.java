/*
 * Single-method callback that is handed an IMUser through onUserSelected.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public interface IMUserCallback {
    void onUserSelected(IMUser iMUser);
}
