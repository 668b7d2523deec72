/*
 * Configuration function for an AssemConfig2 receiver that sets its type to the
 * DiscordPrivilegeAssem from the pgcsubscription privilege-page package and its view id to a fixed
 * resource id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.assem.DiscordPrivilegeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscordPrivilegeAssemConfig extends LambdaBase implements Function1 {
   public DiscordPrivilegeAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an AssemConfig2; any other type throws ClassCastException.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(DiscordPrivilegeAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.ejo;
      return Unit.INSTANCE;
   }
}
