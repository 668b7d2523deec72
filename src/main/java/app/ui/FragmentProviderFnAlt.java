/*
 * Zero-argument lambda that passes the captured subscription detail fragment to
 * EmotePerformanceTrackerProvider.createTracker on every invoke and returns the result. Nothing is
 * cached, so each invoke makes a new createTracker call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderFnAlt extends LambdaBase implements Function0 {
   public final SubscriptionPrivilegeDetailFragment fragment;

   public FragmentProviderFnAlt(SubscriptionPrivilegeDetailFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return EmotePerformanceTrackerProvider.createTracker(this.fragment);
   }
}
