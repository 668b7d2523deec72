/*
 * Creates a PcsOnboardingVM each time it is invoked. It fetches the API from AdServiceSingletons,
 * wraps it in a new PcsSmbRepository and passes that to the view model. Nothing is cached, so each
 * call yields a distinct view model and repository.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import kotlin.jvm.functions.Function0;

public final class OnboardingViewModelFactory implements Function0 {
   public OnboardingViewModelFactory(PcsOnboardingStepFragment fragment) {
   }

   @Override
   public final Object invoke() {
      PcsApi api = AdServiceSingletons.getPcsApi();
      PcsSmbRepository repository = new PcsSmbRepository(api);
      return new PcsOnboardingVM(repository);
   }
}
