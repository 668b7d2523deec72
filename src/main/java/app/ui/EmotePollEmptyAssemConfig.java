/*
 * Configuration function giving an AssemConfig2 the EmotePollEmptyAssem type and a fixed view id;
 * EmotePollStartEmptyBinder uses it for a slot on EmotePollStartAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollEmptyAssemConfig extends LambdaBase implements Function1 {
   public EmotePollEmptyAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The cast throws ClassCastException for any receiver that is not an AssemConfig2.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(EmotePollEmptyAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.ego;
      return Unit.INSTANCE;
   }
}
