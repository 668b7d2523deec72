/*
 * Result callback that closes the onboarding host once any result arrives, ignoring the bundle and
 * the request key. Inside a live container it finishes the host activity, if there is one;
 * otherwise it calls close(1). Unlike the back handler, it never consults a navigator first.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment;

public final class FragmentResultListenerImpl implements OnboardingResultListener {
    public final PcsOnboardingHostFragment fragment;

    public FragmentResultListenerImpl(PcsOnboardingHostFragment pcsOnboardingHostFragment) {
        this.fragment = pcsOnboardingHostFragment;
    }

    @Override
    public final void onResult(Bundle bundle, String requestKey) {
        PcsOnboardingHostFragment hostFragment = this.fragment;
        if (hostFragment.isLiveContainer) {
            Activity activity = hostFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        hostFragment.close(1);
    }
}
