/*
 * Back handler for the onboarding host fragment. It first lets the fragment's navigator handle the
 * back press. Only when there is no navigator, or the navigator reports that nothing was handled,
 * does it leave onboarding: inside a live container it finishes the activity, if any, and
 * otherwise it calls close(1). The argument is ignored.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseOnboardingLambda extends LambdaBase implements Function1 {
    public final PcsOnboardingHostFragment $fragment;

    public CloseOnboardingLambda(PcsOnboardingHostFragment fragment) {
        super(1);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        BackStackNavigator backStackNavigator = this.$fragment.navController;
        if (backStackNavigator == null || !backStackNavigator.handleBack()) {
            if (this.$fragment.isLiveContainer) {
                Activity activity = this.$fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                this.$fragment.close(1);
            }
        }
        return Unit.INSTANCE;
    }
}
