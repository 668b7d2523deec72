/*
 * Binder function run against an Assembler that binds a UI slot owned by the held
 * EmotePollStartAssem, configured by EmotePollEmptyAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartEmptyBinder extends LambdaBase implements Function1 {
   public final EmotePollStartAssem assem;

   public EmotePollStartEmptyBinder(EmotePollStartAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // Sibling of EmotePollStartDescriptionBinder: same slot owner, but the config selects
      // EmotePollEmptyAssem and a different view id.
      assembler.bindUISlot(this.assem, new EmotePollEmptyAssemConfig());
      return Unit.INSTANCE;
   }
}
