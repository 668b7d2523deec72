/*
 * Function0 whose invoke fetches the services registered for IDeviceInfoEventParamProvider from
 * ServiceManager.get() on every call; nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.metric.event.IDeviceInfoEventParamProvider;

import kotlin.jvm.functions.Function0;

public final class DeviceInfoProviderSupplier extends AbstractLambda implements Function0 {
     @Override
     public final Object invoke() {
          return ServiceManager.get().getServices(IDeviceInfoEventParamProvider.class);
     }

     public DeviceInfoProviderSupplier() {
          super(0);
     }
  }
