/*
 * Gates a callback on login. When the account service reports no login, it shows the login dialog
 * and passes the dialog's outcome to the callback. When already logged in, it calls the callback
 * at once with Boolean.FALSE.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class LoginGuard2 {
   public static final void requireLogin(Activity activity, String source, Function1 result) {
      if (!ServiceLocator30.getInstance().getAccountService().isLogin()) {
         LoginDialogHelper.showLogin(activity, "video_edit_page", source, null, new ActionCallbackAdapter(result, 1));
      } else {
         result.invoke(Boolean.FALSE);
      }
   }
}
