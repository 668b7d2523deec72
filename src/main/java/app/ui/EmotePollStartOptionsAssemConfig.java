/*
 * Configuration function that gives a ContentAssemConfigBase the EmotePollStartOptionsAssem type
 * and a child view found inside the captured view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartOptionsAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartOptionsAssemConfig extends LambdaBase implements Function1 {
   public final View view;

   public EmotePollStartOptionsAssemConfig(View view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object receiver) {
      ContentAssemConfigBase $this$assemConfig = (ContentAssemConfigBase)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(EmotePollStartOptionsAssem.class);
      // Looks up the same child id as EmotePollOptionsAssemConfig; findViewById yields null when
      // the captured view has no such descendant.
      $this$assemConfig.view = view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.gmz);
      return Unit.INSTANCE;
   }
}
