/*
 * Maps the bundle's previous_uid and the current user id, each checked for login state, onto an
 * AuthType.
 */
package app.ui;

import android.os.Bundle;

public final class AuthTypeResolver {
    public static AuthType resolveAuthType(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        String previousUid = bundle.getString("previous_uid");
        String curUserId = ((AccountUserServiceImpl) AccountServiceLocator.getAccountService()).getCurUserId();
        boolean isPreviousUserLogin = ((AccountUserServiceImpl) AccountServiceLocator.getAccountService()).isUidLoggedIn(previousUid);
        boolean isCurUserLogin = ((AccountUserServiceImpl) AccountServiceLocator.getAccountService()).isUidLoggedIn(curUserId);

        // A logged-in previous user with a logged-out current user gives LOGIN; neither logged in
        // gives SWITCH_ACCOUNT; a logged-in current user gives LOGOUT. This mirrors codes 0, 1 and
        // 2 in AuthFlowLauncher.classifyAuthType.
        if (isPreviousUserLogin) {
            if (!isCurUserLogin) {
                return AuthType.LOGIN;
            }
        } else if (!isCurUserLogin) {
            return AuthType.SWITCH_ACCOUNT;
        }
        return AuthType.LOGOUT;
    }
}
