/*
 * Looks up the e-commerce search service from the global ServiceManager on every call; this class
 * keeps no cached copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;

public final class EcomSearchServiceProvider {
   public static final IEcomSearchService getEcomSearchService() {
      return ServiceManager.get().getService(IEcomSearchService.class);
   }
}
