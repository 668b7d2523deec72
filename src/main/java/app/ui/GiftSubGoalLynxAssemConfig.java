/*
 * Configuration function giving an AssemConfig2 the GiftSubGoalLynxAssem type and a fixed view id;
 * SendToRandomPanelAssemBinder uses it for a slot on SendToRandomPanelAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSubGoalLynxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftSubGoalLynxAssemConfig extends LambdaBase implements Function1 {
   public GiftSubGoalLynxAssemConfig() {
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The receiver must be an AssemConfig2, or the cast throws ClassCastException.
      AssemConfig2 $this$assemConfig = (AssemConfig2)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(GiftSubGoalLynxAssem.class);
      $this$assemConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.y4v;
      return Unit.INSTANCE;
   }
}
