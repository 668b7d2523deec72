/*
 * Binder function run against an Assembler that binds a UI slot owned by the held
 * EmotePollStartAssem, configured by EmotePollDescriptionAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartDescriptionBinder extends LambdaBase implements Function1 {
   public final EmotePollStartAssem assem;

   public EmotePollStartDescriptionBinder(EmotePollStartAssem assem) {
      super(1);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // Here an assem, not a fragment or dialog, owns the slot; the config fills it with
      // EmotePollDescriptionAssem.
      assembler.bindUISlot(this.assem, new EmotePollDescriptionAssemConfig());
      return Unit.INSTANCE;
   }
}
