/*
 * Applies a submitted nickname: it sets the name on the User, pushes it into the profile common
 * info through the base ability, copies it into the describe remote text and stores the listener
 * on the protocol. If a listener is present, a nickname sync item is queued, and the protocol's
 * editor is told of the change only when the listener is valid and its own nickname passes both
 * checks. With no listener, a page-tracking event is sent instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.ProfileNavbarNickNameProtocol;
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.Describe;
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo;
import com.ss.android.ugc.profile.platform.base.data.UserProfileInfo;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

public final class NavbarNicknameUpdater implements NicknameSubmitCallback {
    public final User user;
    public final ProfileNavbarNickNameProtocol profileProtocol;

    public NavbarNicknameUpdater(User user2, ProfileNavbarNickNameProtocol protocol) {
        this.user = user2;
        this.profileProtocol = protocol;
    }

    @Override
    public final void submit(String str, CheckResultListener checkResultListener) {
        UserProfileInfo userProfileInfo;
        this.user.setNickname(str);
        ProfilePlatformProtocol platformProtocol = this.profileProtocol;
        ProfileCommonInfo profileCommonInfo = platformProtocol.getCommonInfo();
        // Common info is read twice; when it is missing, new objects are built, and they reach the
        // platform only through updateProfileCommonInfo.
        if (profileCommonInfo == null) {
            profileCommonInfo = new ProfileCommonInfo();
        }
        ProfileCommonInfo profileCommonInfo2 = platformProtocol.getCommonInfo();
        if (profileCommonInfo2 == null || (userProfileInfo = profileCommonInfo2.getUserProfileInfo()) == null) {
            userProfileInfo = new UserProfileInfo();
        }
        userProfileInfo.setNickname(str);
        profileCommonInfo.setUserProfileInfo(userProfileInfo);
        IProfileBaseAbility iProfileBaseAbility = AbilityRegistry.getAbility(AbilityScopeProvider.getScope(platformProtocol), IProfileBaseAbility.class, null);
        // If no ability is registered in the protocol's scope, the rebuilt info is dropped, and
        // only the User and the describe text change.
        if (iProfileBaseAbility != null) {
            iProfileBaseAbility.updateProfileCommonInfo(profileCommonInfo);
        }
        BizBaseData bizBaseData = this.profileProtocol.data;
        if (bizBaseData != null) {
            Describe describe = bizBaseData.getDescribe();
            if (describe != null) {
                describe.setRemoteText(str);
            }
        }
        ProfileNavbarNickNameProtocol protocol = this.profileProtocol;
        protocol.editorHost = checkResultListener;
        protocol.isNavbarProtocol();
        ProfileNavbarNickNameProtocol protocol2 = this.profileProtocol;
        CheckResultListener checkResultListener2 = protocol2.editorHost;
        if (checkResultListener2 != null) {
            // Queued on every submit that has a listener, before the checks below and whatever
            // they return.
            protocol2.pendingSyncItems.add(new NameSyncItem(ChangeType4.NICKNAME));
            if (checkResultListener2.valid) {
                String str2 = checkResultListener2.nickname;
                // Checks the listener's nickname field, not the submitted string.
                if (NicknameValidator.isValid(str2) && NicknameChecker.check(str2, protocol2.getContext())) {
                    protocol2.editorHost = checkResultListener2;
                    NicknameEditor editor = protocol2.emailRequest;
                    if (editor != null) {
                        editor.onNicknameChanged(str2);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when editorHost is null after the listener was stored, since every branch
        // above returns early.
        AiMeTracker.trackPage(null, "edit_nickname_page", 1, false);
    }
}
