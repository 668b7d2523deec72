/*
 * Chooses which KidsHelper to use. With kids mode enabled, a logged-in user with an available
 * IKidsCommonService has the service initialized and gets KidsModeHelper; anyone else gets the
 * KidsHelperFactory default. With kids mode off, it returns the static primaryHelper, which is
 * null until assigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.AccountUserService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.kids.api.common.IKidsCommonService;

public final class KidsServiceResolver {
   public static KidsHelper primaryHelper;
   public static KidsHelperProvider secondaryHelper;

   public static KidsHelper resolveKidsHelper() {
      if (ServiceSettings.isKidsModeEnabled()) {
         IKidsCommonService service = PluggableExtentionKt.pluggableSpi(IKidsCommonService.class);
         // The null check runs before the login lookup, so init is called only when both
         // conditions hold.
         if (service != null && ((AccountUserService)ServiceLocator31.get()).isLogin()) {
            service.init();
            return KidsModeHelper.INSTANCE;
         } else {
            return KidsHelperFactory.getDefault();
         }
      } else {
         return KidsServiceResolver.primaryHelper;
      }
   }
}
