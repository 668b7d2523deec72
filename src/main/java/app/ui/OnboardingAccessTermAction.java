/*
 * Runs the access-term action for the onboarding page. It takes the show-entrance value from the
 * fragment's page params, looks up the matching access-term string in the subscription FAQ
 * setting, and hands that string to the action handler service.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingAccessTermAction extends Lambda implements Function0<Unit> {
   public final PcsOnboardingFrontFragment fragment;

   public OnboardingAccessTermAction(PcsOnboardingFrontFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      Gson gson = OptinNavigator.gson;
      String showEntrance = this.fragment.getViewModel().getPageParams().getShowEntrance();
      String accessTerm = LiveSubscriptionFAQSetting.INSTANCE.getValue().getServicePlusToolsAccessTerm(showEntrance);
      Context context = AppThreadUtils.getAppContext();
      // Without an application context the action is skipped silently and no error is raised.
      if (context != null) {
         ServiceLocator.getService(IActionHandlerService.class).handle(context, accessTerm);
      }

      return Unit.INSTANCE;
   }
}
