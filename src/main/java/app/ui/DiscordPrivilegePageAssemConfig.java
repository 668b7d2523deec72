/*
 * Configuration function that sets an AssemConfig2's type to the DiscordPrivilegeAssem from the
 * subscription package, not the pgcsubscription one used by DiscordPrivilegeAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.assem.DiscordPrivilegeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscordPrivilegePageAssemConfig extends LambdaBase implements Function1 {
   public DiscordPrivilegePageAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(DiscordPrivilegeAssem.class);
      // Same view id as DiscordPrivilegeAssemConfig, so both assem variants attach to an
      // identically identified view.
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.ejo;
      return Unit.INSTANCE;
   }
}
