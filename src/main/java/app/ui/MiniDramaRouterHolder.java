/*
 * Looks up the MiniDramaRouterService through ServiceManagerExt on ServiceManager's global
 * instance; getRouterService is static, so callers never need INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.MiniDramaRouterService;

public final class MiniDramaRouterHolder {
   public static final MiniDramaRouterHolder INSTANCE = new MiniDramaRouterHolder();

   public static MiniDramaRouterService getRouterService() {
      return (MiniDramaRouterService) ServiceManagerExt.getService(ServiceManager.get(), MiniDramaRouterService.class);
   }
}
