/*
 * Configuration function giving an AssemConfig2 the EmotePollStartAssem type and a fixed view id;
 * EmotePollStartDialogBinder uses it as the start dialog's slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartAssemConfig extends LambdaBase implements Function1 {
   public EmotePollStartAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(EmotePollStartAssem.class);
      // The bound EmotePollStartAssem is in turn the slot owner in EmotePollStartDescriptionBinder
      // and EmotePollStartEmptyBinder.
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.egr;
      return Unit.INSTANCE;
   }
}
