/*
 * Receives the outcome of an invite popup request: the response on success, nothing on failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;

public interface GroupInvitePopupCallback {
    void onFail();

    void onSuccess(GroupInvitePopupResponse groupInvitePopupResponse);
}
