/*
 * Returns the KYB fragment's R.string.xd_ text each time it runs; getString requires the fragment
 * to be attached.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingKYBFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class KybTitle extends LambdaBase implements Function0 {
    public final PcsOnboardingKYBFragment fragment;

    public KybTitle(PcsOnboardingKYBFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getString(R.string.xd_);
    }
}
