/*
 * Zero-argument lambda that fetches IHostSetting from ServiceLocator on every invoke and returns
 * its userSubInfoSetting(); nothing is cached here.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSetting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostSettingGetterAlt extends Lambda implements Function0 {
   public HostSettingGetterAlt() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ServiceLocator.getService(IHostSetting.class).userSubInfoSetting();
   }
}
