/*
 * Completes the intro step when its event fires. It hides the view's animation-state helper, marks
 * the first step complete, and stores the title field's text on the view model. It then launches a
 * coroutine in the view model's scope to save that text. The text is written to introText before
 * the launch, so the coroutine and any later reader of the view model see the same value.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import p4.ViewTouchHelper;

public final class IntroCompleteAction<T> implements Consumer {
   public final PcsOnboardingIntroFragment technologyIntroFragment;

   public IntroCompleteAction(PcsOnboardingIntroFragment fragment) {
      this.technologyIntroFragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      PcsOnboardingIntroFragment fragment = this.technologyIntroFragment;
      View view = fragment.getView();
      // The fragment's view and its animation state may each be absent; each is skipped when null.
      if (view != null) {
         AnimationStateListener stateListener = ViewTouchHelper.getAnimationState(view);
         if (stateListener != null) {
            stateListener.listener.hide(8);
         }
      }

      MenuItemHolder firstStep = fragment.getFirstStep();
      if (firstStep != null) {
         firstStep.complete();
      }

      // The title text is read through ApiCallHooks together with an encoded argument, then turned
      // into a String.
      fragment.getViewModel().introText = String.valueOf(ApiCallHooks.getEditTextText(
         ((OnboardingIntroBinding)fragment.getBinding()).title,
         new EncodedText(
            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSePE4qAkAHkvhoPDXzszdkRe7BLFK2FcFirciR2swhp6NqAOsaDwHL4a9ejOmaefh52Hogua0RTqcenlYNND8HhM6NKx2m/MG7Pww==",
            null
         )
      ));
      PcsOnboardingVM vm = fragment.getViewModel();
      String introText = fragment.getViewModel().introText;
      // The save block receives the view model and the string read on the previous line. A later
      // change to introText doesn't alter what this launch saves.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new SaveIntroTextBlock(vm, introText, null), 3);
   }
}
