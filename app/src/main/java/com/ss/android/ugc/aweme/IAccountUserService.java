package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.profile.model.User;

/** The signed-in account, as the account service answers for it. */
public interface IAccountUserService extends app.ui.AccountUserService {
    @Override
    String getCurUserId();

    /** Whether the current user is an organisation's account. */
    boolean isCurUserOrgAccount();

    /** Whether an organisation account is in its conversion period. */
    boolean isOrgAccConvInterPeriod();

    /** Whether a user is signed in: the current user id is set and not "0". */
    @Override
    default boolean isLogin() {
        String uid = getCurUserId();
        return uid != null && !uid.isEmpty() && !"0".equals(uid);
    }

    /** The signed-in user; null where the service holds no user model. */
    default User getCurUser() {
        return null;
    }

    /** Whether the signed-in account was created in this install's first session. */
    default boolean isNewUser() {
        return false;
    }
}
