/*
 * Adapts PaPromptFragment.onError to a one-argument Kotlin function. invoke casts its argument to
 * Throwable, forwards it to the bound fragment and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaPromptFragmentErrorCallback extends FunctionReferenceBase implements Function1 {
   public PaPromptFragmentErrorCallback(PaPromptFragment fragment) {
      // Arity 1, the receiver fragment and onError's name and signature are handed to the base.
      super(1, fragment, PaPromptFragment.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public final Object invoke(Object p1) {
      ((PaPromptFragment)this.receiver).onError((Throwable)p1);
      return Unit.INSTANCE;
   }
}
