/*
 * Function object that moves a PcsOnboardingFrontFragment to its next step when invoked. It logs
 * any Exception instead of propagating it and always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProceedNextAction implements Function0 {
  public final PcsOnboardingFrontFragment fragment;

  public ProceedNextAction(PcsOnboardingFrontFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    try {
      fragment.goToNextStep();
    } catch (Exception e) {
      Logger.error("Front proceedNext failed after JS event", e);
    }
    return Unit.INSTANCE;
  }
}
