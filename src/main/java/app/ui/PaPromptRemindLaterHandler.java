/*
 * Wraps PaPromptFragment.performRemindLaterClick as a zero-argument Kotlin function. invoke calls
 * it on the fragment passed to the constructor and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaPromptRemindLaterHandler extends FunctionReferenceBase implements Function0 {
   public PaPromptRemindLaterHandler(PaPromptFragment fragment) {
      super(0, fragment, PaPromptFragment.class, "performRemindLaterClick", "performRemindLaterClick()V", 0);
   }

   @Override
   public final Object invoke() {
      ((PaPromptFragment)this.receiver).performRemindLaterClick();
      return Unit.INSTANCE;
   }
}
