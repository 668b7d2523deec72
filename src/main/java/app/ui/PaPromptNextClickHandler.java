/*
 * Function0 adapter for PaPromptFragment.performNextClick. invoke runs that method on the receiver
 * fragment stored at construction and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaPromptNextClickHandler extends FunctionReferenceBase implements Function0 {
   public PaPromptNextClickHandler(PaPromptFragment fragment) {
      super(0, fragment, PaPromptFragment.class, "performNextClick", "performNextClick()V", 0);
   }

   @Override
   public final Object invoke() {
      ((PaPromptFragment)this.receiver).performNextClick();
      return Unit.INSTANCE;
   }
}
