/*
 * Reacts to account results by changing the app status persisted in ChatNoticeAppStatusManager's
 * Keva store. A successful result of type 1 or 2 writes the new-login status under "app_status",
 * and a successful type 3 result wipes the store. Failed results and any other type leave the
 * store unchanged.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountStatusListener implements AccountResultListener9 {
   public static final AccountStatusListener INSTANCE = new AccountStatusListener();

   @Override
   public final void onAccountResult(int type, boolean success, int code, User user) {
      Keva keva;
      // A failed result skips every branch, so the stored status keeps whatever value it had
      // before.
      if (success) {
         if (type == 1) {
            ChatNoticeAppStatusManager manager = ChatNoticeAppStatusManager.INSTANCE;
            int status = AppStatus.APP_STATUS_NEW_LOGIN.getStatus();
            manager.getClass();
            keva = (Keva)ChatNoticeAppStatusManager.kevaDelegate.getValue();
            keva.storeInt("app_status", status);
         } else if (type == 2) {
            ChatNoticeAppStatusManager manager = ChatNoticeAppStatusManager.INSTANCE;
            int status = AppStatus.APP_STATUS_NEW_LOGIN.getStatus();
            manager.getClass();
            keva = (Keva)ChatNoticeAppStatusManager.kevaDelegate.getValue();
            keva.storeInt("app_status", status);
         } else if (type == 3) {
            ChatNoticeAppStatusManager.INSTANCE.getClass();
            keva = (Keva)ChatNoticeAppStatusManager.kevaDelegate.getValue();
            // clear removes every key in this Keva store, not only "app_status".
            keva.clear();
         }
      }
   }
}
