/*
 * Supplies, as a no-argument Kotlin function, whether the current user may use the business inbox:
 * true when the permission checker reports a business account or, failing that, inbox eligibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BusinessInboxEligibilityFlag extends Lambda implements Function0 {
   public BusinessInboxEligibilityFlag() {
      super(0);
   }

   @Override
   public final Object invoke() {
      boolean eligible;
      check: {
         ChatPermissionChecker checker = BusinessChatServices.getService(IIMBusinessChatService.Companion).getPermissionChecker();
         if (!checker.isBusinessAccount(CurrentUserHolder.getCurrentUser())) {
            // Only reached for non-business accounts; a business account short-circuits to true
            // without this check.
            if (!checker.isInboxEligible(CurrentUserHolder.getCurrentUser())) {
               eligible = false;
               break check;
            }
         }

         eligible = true;
      }

      return eligible;
   }
}
