/*
 * Zero-argument callback bound to a PaPromptFragmentForExistingUsers that advances the enclosing
 * prompt flow. invoke looks up the fragment's parent and calls proceedToNext only when that parent
 * is a PaPromptProcessFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragmentForExistingUsers;
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptProcessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExistingUsersNextHandler extends FunctionReferenceBase implements Function0 {
   public ExistingUsersNextHandler(PaPromptFragmentForExistingUsers fragment) {
      super(0, fragment, PaPromptFragmentForExistingUsers.class, "onNext", "onNext()V", 0);
   }

   @Override
   public final Object invoke() {
      // The receiver is cast to Fragment; a fragment without a parent yields null, which the check
      // below skips.
      Fragment parentFragment = ((Fragment)this.receiver).getParentFragment();
      if (parentFragment instanceof PaPromptProcessFragment) {
         ((PaPromptProcessFragment)parentFragment).proceedToNext();
      }
      return Unit.INSTANCE;
   }
}
