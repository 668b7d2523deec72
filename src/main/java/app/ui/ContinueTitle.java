/*
 * Returns the continue fragment's R.string.xd1 text on every call. Fragment.getString needs an
 * attached fragment, so invoking this after detach throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ContinueTitle extends LambdaBase implements Function0 {
    public final PcsOnboardingContinueFragment fragment;

    public ContinueTitle(PcsOnboardingContinueFragment pcsonboardingcontinuefragment) {
        super(0);
        fragment = pcsonboardingcontinuefragment;
    }

    @Override
    public final Object invoke() {
        return fragment.getString(R.string.xd1);
    }
}
