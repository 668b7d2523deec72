/*
 * Configuration function that gives a ContentAssemConfigBase the EmotePollOptionsAssem type and a
 * concrete child view found inside the captured view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollOptionsAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollOptionsAssemConfig extends LambdaBase implements Function1 {
   public final View view;

   public EmotePollOptionsAssemConfig(View view) {
      super(1);
      this.view = view;
   }

   @Override
   public final Object invoke(Object receiver) {
      ContentAssemConfigBase $this$assemConfig = (ContentAssemConfigBase)receiver;
      $this$assemConfig.type = ReflectionFactoryHolder.createKClass(EmotePollOptionsAssem.class);
      // Sets the view object itself rather than a view id; findViewById returns null when no
      // descendant has that id, which leaves the view field null.
      $this$assemConfig.view = view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.gmz);
      return Unit.INSTANCE;
   }
}
