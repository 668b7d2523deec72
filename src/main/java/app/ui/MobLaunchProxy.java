/*
 * Forwards launch flag updates and launch reports to an IMobLaunchApi chosen once, when the shared
 * INSTANCE is built. That delegate is whatever ServiceRegistry2.getService returns, or a new
 * MobLaunchImpl when it returns null. Both interface methods pass their arguments to the delegate
 * unchanged and add no logic.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.app.launch.MobLaunchImpl;
import com.ss.android.ugc.aweme.launcher.service.mob.IMobLaunchApi;

public final class MobLaunchProxy implements IMobLaunchApi {
   public static final MobLaunchProxy INSTANCE = new MobLaunchProxy();
   public final IMobLaunchApi delegate;

   public MobLaunchProxy() {
      Object service = ServiceRegistry2.getService(IMobLaunchApi.class, false);
      if (service == null) {
         // Fall back to the built-in implementation when no service is registered.
         service = new MobLaunchImpl();
      }

      delegate = (IMobLaunchApi) service;
   }

   @Override
   public final void updateLaunchFlag(boolean flag) {
      delegate.updateLaunchFlag(flag);
   }

   @Override
   public final void reportLaunch(Uri uri, String source, boolean flag) {
      delegate.reportLaunch(uri, source, flag);
   }
}
