/*
 * Configuration function giving an AssemConfig2 the EmotePollDetailAssem type and a fixed view id,
 * for the slot EmotePollDetailPageFragmentBinder binds on the page fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollDetailPageAssemConfig extends LambdaBase implements Function1 {
   public EmotePollDetailPageAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // Only an AssemConfig2 receiver is accepted; others throw ClassCastException.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(EmotePollDetailAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.gmw;
      return Unit.INSTANCE;
   }
}
