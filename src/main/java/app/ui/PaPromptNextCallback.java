/*
 * Wraps PaPromptFragment.onNext as a zero-argument Kotlin function, so code expecting a Function0
 * can trigger the fragment's next step; invoke returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaPromptNextCallback extends FunctionReferenceBase implements Function0 {
   public PaPromptNextCallback(PaPromptFragment fragment) {
      super(0, fragment, PaPromptFragment.class, "onNext", "onNext()V", 0);
   }

   @Override
   public final Object invoke() {
      ((PaPromptFragment)this.receiver).onNext();
      return Unit.INSTANCE;
   }
}
