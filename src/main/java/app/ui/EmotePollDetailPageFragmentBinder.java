/*
 * Binder function run against an Assembler that binds a UI slot on the held
 * EmotePollDetailPageFragment using EmotePollDetailPageAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailPageFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollDetailPageFragmentBinder extends LambdaBase implements Function1 {
   public final EmotePollDetailPageFragment fragment;

   public EmotePollDetailPageFragmentBinder(EmotePollDetailPageFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object receiver) {
      Assembler assembler = (Assembler)receiver;
      // Fragment counterpart of EmotePollDetailDialogBinder; both end with EmotePollDetailAssem
      // bound to the same view id.
      assembler.bindUISlot(this.fragment, new EmotePollDetailPageAssemConfig());
      return Unit.INSTANCE;
   }
}
