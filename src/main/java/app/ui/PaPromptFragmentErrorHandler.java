/*
 * Wraps PaPromptFragment.onError as a Function1. Each invoke passes its argument, which must be a
 * Throwable, to the fragment bound in the constructor.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaPromptFragmentErrorHandler extends FunctionReferenceBase implements Function1 {
   public PaPromptFragmentErrorHandler(PaPromptFragment fragment) {
      // The fragment becomes the receiver that invoke later casts back to PaPromptFragment.
      super(1, fragment, PaPromptFragment.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public final Object invoke(Object p1) {
      ((PaPromptFragment)this.receiver).onError((Throwable)p1);
      return Unit.INSTANCE;
   }
}
