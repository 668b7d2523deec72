/*
 * Exposes PaPromptFragment.onNext as a Function0; every invoke calls onNext on the bound fragment
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaPromptNextHandler extends FunctionReferenceBase implements Function0 {
   public PaPromptNextHandler(PaPromptFragment fragment) {
      super(0, fragment, PaPromptFragment.class, "onNext", "onNext()V", 0);
   }

   @Override
   public final Object invoke() {
      ((PaPromptFragment)this.receiver).onNext();
      return Unit.INSTANCE;
   }
}
