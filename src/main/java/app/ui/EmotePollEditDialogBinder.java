/*
 * Binder function run against an Assembler that binds a UI slot on the held EmotePollEditDialog,
 * configured by EmotePollEditListAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.view.frgment.EmotePollEditDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollEditDialogBinder extends LambdaBase implements Function1 {
   public final EmotePollEditDialog dialog;

   public EmotePollEditDialogBinder(EmotePollEditDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // The config sets the slot's assem type to EmotePollEditListAssem with its own fixed view
      // id.
      assembler.bindUISlot(this.dialog, new EmotePollEditListAssemConfig());
      return Unit.INSTANCE;
   }
}
