package com.ss.android.ugc.aweme;

/** The signed-in account, as the account service answers for it. */
public interface IAccountUserService {
    String getCurUserId();

    /** Whether the current user is an organisation's account. */
    boolean isCurUserOrgAccount();

    /** Whether an organisation account is in its conversion period. */
    boolean isOrgAccConvInterPeriod();
}
