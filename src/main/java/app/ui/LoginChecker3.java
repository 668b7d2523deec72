/*
 * Runs an action at once when the account service reports a logged-in user. Otherwise it opens the
 * login and register view for the given activity, passing the action into the login result
 * callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class LoginChecker3 {
   public static final void checkLoginThen(HostActivity activity, Function0 action) {
      IAccountService accountService = (IAccountService)ServiceManager.get().getService(IAccountService.class);
      if (!accountService.getUserService().isLogin()) {
         LoginService loginService = accountService.getLoginService();
         LoginRequestBuilder builder = new LoginRequestBuilder();
         builder.activity = activity;
         builder.callback = new ResultCallback14(action, 1);
         loginService.showLoginAndRegisterView(new LoginRequest2(builder));
      } else {
         action.invoke();
      }
   }
}
