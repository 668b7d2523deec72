/*
 * Reacts to every edit of the intro text. It refreshes the fragment's action controls and warns
 * once when the length reaches 120. It then posts an IntroTextHeightRunnable to the title view.
 * The fragment's maxLengthWarned flag carries the warning state from one edit to the next.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class IntroTextWatcher implements TextWatcher {
   public final PcsOnboardingIntroFragment technologyIntroFragment;

   public IntroTextWatcher(PcsOnboardingIntroFragment fragment) {
      this.technologyIntroFragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int length;
      // A null Editable counts as length 0, which also clears the warning flag.
      if (editable != null) {
         length = editable.length();
      } else {
         length = 0;
      }

      PcsOnboardingIntroFragment fragment = this.technologyIntroFragment;
      fragment.refreshFunctions();
      // Warn once when the 120 character limit is reached
      if (length >= 120) {
         // Example: typing up to 120 characters shows one toast, and reaching 121 shows nothing
         // more. Deleting back to 119 resets the flag, so reaching 120 again shows the toast
         // again.
         if (!fragment.maxLengthWarned) {
            ToastUtils.show(fragment.getResources().getQuantityString(R.plurals.x7, 120, 120));
            fragment.maxLengthWarned = true;
         }
      } else {
         fragment.maxLengthWarned = false;
      }

      // Posting to the view defers the runnable to a later message, so it runs after the view has
      // finished handling the current edit.
      HandlerHook.viewPost(((OnboardingIntroBinding)fragment.getBinding()).title, new IntroTextHeightRunnable(this.technologyIntroFragment));
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
