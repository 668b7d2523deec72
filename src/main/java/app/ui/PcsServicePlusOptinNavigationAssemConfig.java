/*
 * Configuration function that points an AssemConfig2 at PcsServicePlusOptinNavigationAssem and a
 * fixed view id, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinNavigationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServicePlusOptinNavigationAssemConfig extends LambdaBase implements Function1 {
   public PcsServicePlusOptinNavigationAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // Mutates the receiver in place; the cast throws ClassCastException for any receiver that is
      // not an AssemConfig2.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(PcsServicePlusOptinNavigationAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.oi6;
      return Unit.INSTANCE;
   }
}
