/*
 * Function object whose invoke looks up the INetwork service from the service manager each time
 * and returns it, with no caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.INetwork;

import kotlin.jvm.functions.Function0;

public final class NetworkServiceProvider2 extends LambdaBase implements Function0 {
   public NetworkServiceProvider2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ServiceManager.get().getService(INetwork.class);
   }
}
