/*
 * Binder function run against an Assembler that binds a UI slot on the held EmotePollStartDialog,
 * configured by EmotePollStartAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollStartDialogBinder extends LambdaBase implements Function1 {
   public final EmotePollStartDialog dialog;

   public EmotePollStartDialogBinder(EmotePollStartDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // The config makes EmotePollStartAssem the slot's assem, with a fixed view id.
      assembler.bindUISlot(this.dialog, new EmotePollStartAssemConfig());
      return Unit.INSTANCE;
   }
}
