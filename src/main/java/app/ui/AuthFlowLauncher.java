/*
 * Picks an auth flow from whether the previous and current user ids are logged in, starts it,
 * posts a login state change event and chains an after-login hook onto the flow task.
 * classifyAuthType returns an integer code that selects the flow and is also passed to both the
 * hook and the event.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.IAccountMainModuleService;

import java.util.List;

public final class AuthFlowLauncher {
    public static int classifyAuthType(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        String previousUid = bundle.getString("previous_uid");
        String currentUserId = BindServiceProvider.getAccountService().getCurUserId();
        boolean wasLoggedIn = BindServiceProvider.getAccountService().isUidLoggedIn(previousUid);
        boolean isCurrentUserLoggedIn = BindServiceProvider.getAccountService().isUidLoggedIn(currentUserId);
        
        // Codes: a logged-in previous user with a logged-out current user gives 0; neither logged
        // in gives 1; a logged-in current user gives 2.
        if (wasLoggedIn) {
            if (!isCurrentUserLoggedIn) {
                return 0;
            }
        } else if (!isCurrentUserLoggedIn) {
            return 1;
        }
        return 2;
    }

    public static PendingTask launchFlow(Bundle bundle, LogoutContextBase logoutContext, boolean isLogin, boolean isSwitchAccount) {
        // Captured before any other work so the duration the hook reports covers the whole flow.
        long startTime = System.currentTimeMillis();
        if (bundle == null) {
            bundle = new Bundle();
        }
        
        List<AccountActionListener> listeners = BindServiceProvider.listeners;
        IAccountMainModuleService accountMainModuleService = ModuleServiceLocator.getService(IAccountMainModuleService.class);
        LoginFlowDelegate loginFlowDelegate = accountMainModuleService.getLoginFlowDelegate();
        
        int authType = classifyAuthType(bundle);
        PendingTask flowTask;
        if (authType == 0) {
            loginFlowDelegate.getClass();
            flowTask = AuthFlowFactory.createLoginFlow(bundle);
        } else if (authType == 1) {
            flowTask = LoginFlowDelegate.startLogin(bundle, isLogin);
        } else {
            LogoutAuthContext logoutAuthContext = new LogoutAuthContext(bundle, false);
            // Null, or any other LogoutContextBase subtype, reaches the logout flow as null.
            LogoutContext typedLogoutContext = logoutContext instanceof LogoutContext ? (LogoutContext) logoutContext : null;
            loginFlowDelegate.getClass();
            flowTask = AuthFlowFactory.createLogoutFlow(bundle, typedLogoutContext, logoutAuthContext);
        }
        
        LoginEventBus.post(new UserLoginStateChangeEvent(authType));
        return flowTask.continueWithTask(new AfterLoginContextHook(authType, startTime, isSwitchAccount));
    }
}
