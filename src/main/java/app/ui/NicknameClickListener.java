/*
 * Handles clicks on nickname-related spans, with the constructor's kind picking the type protocol
 * is cast to and what a click does. Kinds 0 and 2 ask ProfileNavbarNickNameProtocol to switch
 * accounts. Kind 1 copies the profile's sec UID onto the current user, submits a user update
 * through the protocol's disposables with a ProfileNicknameCallback, and reports an "add_name"
 * click. Kind 3 calls onNicknameClick on ProfileNavbarOtherNicknameProtocol and kind 4 submits an
 * add-name action. Other kinds use the superclass onClick.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarOtherNicknameProtocol;
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol;
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo;
import com.ss.android.ugc.profile.platform.base.data.UserProfileInfo;

public class NicknameClickListener extends BaseClickableSpan {
    public final int kind;
    /**
     * Its type must match kind: ProfileNavbarNickNameProtocol for 0 to 2,
     * ProfileNavbarOtherNicknameProtocol for 3, ProfileInfoNicknameProtocol for 4.
     */
    public Object protocol;

    public NicknameClickListener(Object protocol, int i) {
        kind = i;
        this.protocol = protocol;
    }

    /**
     * switchAccount always receives null here; the clicked view is not used.
     */
    public static final void switchAccountFromNickname(NicknameClickListener listener, View view) {

        ((ProfileNavbarNickNameProtocol) listener.protocol).switchAccount(null);
    }

    public static final void addNameFromProfile(NicknameClickListener listener, View view) {

        ProfileNavbarNickNameProtocol protocol = (ProfileNavbarNickNameProtocol) listener.protocol;
        // The getClass result is discarded; the call only dereferences protocol, so a null
        // protocol throws NullPointerException here.
        protocol.getClass();
        User curUser = ServiceLocator31.getAccountService().getCurUser();
        ProfileCommonInfo info = protocol.getProfileCommonInfo();
        UserProfileInfo userProfileInfo;
        String secUid;
        // If the profile info or its user profile info is missing, secUid stays null and is still
        // written onto the user.
        if (info != null && (userProfileInfo = info.getUserProfileInfo()) != null) {
            secUid = userProfileInfo.getSecUid();
        } else {
            secUid = null;
        }
        // The sec UID is set on curUser before updateUser, so the update is made with it.
        curUser.setSecUid(secUid);
        protocol.disposables.updateUser(curUser, new ProfileNicknameCallback(curUser, protocol));
        // The click is reported right after the update is submitted, not when
        // ProfileNicknameCallback runs.
        protocol.reportClick("add_name");
    }

    /**
     * Same action as kind 0.
     */
    public static final void switchAccountFromNicknameAgain(NicknameClickListener listener, View view) {

        ((ProfileNavbarNickNameProtocol) listener.protocol).switchAccount(null);
    }

    public static final void showOtherNicknameDialog(NicknameClickListener listener, View view) {

        ((ProfileNavbarOtherNicknameProtocol) listener.protocol).onNicknameClick();
    }

    public static final void submitAddNameClick(NicknameClickListener listener, View view) {

        ((ProfileInfoNicknameProtocol) listener.protocol).submitAddName();
    }

    @Override
    public final void onClick(View view) {
        // No kind reads the view argument; each action depends only on protocol.
        switch (this.kind) {
            case 0:
                switchAccountFromNickname((NicknameClickListener) this, view);
                return;
            case 1:
                addNameFromProfile((NicknameClickListener) this, view);
                return;
            case 2:
                switchAccountFromNicknameAgain((NicknameClickListener) this, view);
                return;
            case 3:
                showOtherNicknameDialog((NicknameClickListener) this, view);
                return;
            case 4:
                submitAddNameClick((NicknameClickListener) this, view);
                return;
            default:
                super.onClick(view);
                return;
        }
    }
}
