/*
 * Sends nickname badge events to the AddNameView held by the protocol, so a cleared notice shows a
 * badge count of zero and a changed count shows the new number.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;

public final class AddNameBadgeBinder implements NicknameBadgeListener {

    public AddNameBadgeBinder(ProfileInfoNicknameProtocol protocol) {
        super();
        this.protocol = protocol;
    }

    public final ProfileInfoNicknameProtocol protocol;

    @Override
    public final void onNoticeCleared() {
        // A badge is set only while the protocol's current nickname view is an AddNameView, and
        // getAddNameView may still return null, so both checks are needed before calling setBadge.
        if (protocol.currentNicknameView instanceof AddNameView) {
            AddNameView view = protocol.getAddNameView();
            if (view != null) {
                view.setBadge(0);
            }
        }
    }

    @Override
    public final void onNoticeCountChanged(int count) {
        if (protocol.currentNicknameView instanceof AddNameView) {
            AddNameView view = protocol.getAddNameView();
            if (view != null) {
                view.setBadge(count);
            }
        }
    }
}
