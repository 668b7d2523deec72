/*
 * Wraps PaPromptFragment.performNextClick as a Function0. Each invoke calls it on the fragment
 * bound in the constructor and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaPromptNextClickCallback extends FunctionReferenceBase implements Function0 {
   public PaPromptNextClickCallback(PaPromptFragment fragment) {
      super(0, fragment, PaPromptFragment.class, "performNextClick", "performNextClick()V", 0);
   }

   @Override
   public final Object invoke() {
      ((PaPromptFragment)this.receiver).performNextClick();
      return Unit.INSTANCE;
   }
}
