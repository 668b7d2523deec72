/*
 * Configuration function giving an AssemConfig2 the EmotePollEditListAssem type and a fixed view
 * id; EmotePollEditDialogBinder supplies it when binding the edit dialog's slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.assem.EmotePollEditListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollEditListAssemConfig extends LambdaBase implements Function1 {
   public EmotePollEditListAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an AssemConfig2, or the cast throws.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(EmotePollEditListAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.egq;
      return Unit.INSTANCE;
   }
}
