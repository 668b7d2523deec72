/*
 * Account callback that clears FollowFeedHolder's static accountListener once a result reports
 * success; it reads no other argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener implements AccountStateListener {
   public final FollowFeedHolder owner;

   public AccountResultListener(FollowFeedHolder owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAccountResult(int type, boolean success, int status, User user) {
      // The result is unused; the call only throws if owner is null.
      this.owner.getClass();
      if (success) {
         FollowFeedHolder.accountListener = null;
      }

   }
}
