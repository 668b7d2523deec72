/*
 * Configuration function that points an AssemConfig2 at PcsServiceBioLoadingAssem and a fixed view
 * id, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceBioLoadingAssemConfig extends LambdaBase implements Function1 {
   public PcsServiceBioLoadingAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // Mutates the receiver in place; the cast throws ClassCastException for any other receiver
      // type.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(PcsServiceBioLoadingAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.u6k;
      return Unit.INSTANCE;
   }
}
