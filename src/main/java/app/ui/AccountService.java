/*
 * Declares access to the current account: its user, user ids, account key, store region, login and
 * active state, plus registration of account result listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public interface AccountService {
   void addListener(AccountResultListener9 listener);

   String getAccountKey();

   User getCurrentUser();

   String getCurSecUserId();

   String getCurUserId();

   String getStoreRegionUpperCase();

   boolean isAccountActive();

   boolean isLogin();

   boolean isSameUser(String userId);

   void removeListener(AccountResultListener9 listener);
}
