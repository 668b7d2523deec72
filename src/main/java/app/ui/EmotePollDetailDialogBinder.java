/*
 * Binder function run against an Assembler that binds a UI slot on the held EmotePollDetailDialog,
 * configured by EmotePollDetailAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollDetailDialogBinder extends LambdaBase implements Function1 {
   public final EmotePollDetailDialog dialog;

   public EmotePollDetailDialogBinder(EmotePollDetailDialog dialog) {
      super(1);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // A new config instance is created on each call; it sets EmotePollDetailAssem as the slot's
      // assem type.
      assembler.bindUISlot(this.dialog, new EmotePollDetailAssemConfig());
      return Unit.INSTANCE;
   }
}
