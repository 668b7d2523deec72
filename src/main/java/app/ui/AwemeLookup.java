/*
 * Looks up an Aweme by id, first through the fetch manager's item and then through the host's
 * IMAwemeService. A null id returns null at once. A missing manager, item or item.aweme falls
 * through to the service, and a missing service yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.common.service.IAwemeFetchManager;
import com.ss.android.ugc.aweme.im.saas.host.api.awemeservice.IMAwemeService;

public final class AwemeLookup {
   public static Aweme findAwemeById(String awemeId) {
      if (awemeId == null) {
         return null;
      } else {
         IAwemeFetchManager manager = FetchManagerHolder.getFetchManager();
         AwemeFetchItem item = null;
         if (manager != null) {
            item = manager.fetchAwemeItem(awemeId);
         }

         if (item != null) {
            Aweme aweme = item.aweme;
            if (aweme != null) {
               return aweme;
            }
         }

         // fall back to the host's aweme service
         IMAwemeService service = IMAwemeServiceHolder.getAwemeService();
         if (service != null) {
            return service.getAweme(awemeId);
         } else {
            return null;
         }
      }
   }
}
