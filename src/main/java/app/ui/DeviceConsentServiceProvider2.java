/*
 * No-argument function that looks up the IPNSDeviceConsentService implementation from the global
 * ServiceManager on each invoke and returns it as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class DeviceConsentServiceProvider2 extends LambdaBase implements Function0 {
   public DeviceConsentServiceProvider2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ServiceManager.get().getService(IPNSDeviceConsentService.class);
   }
}
