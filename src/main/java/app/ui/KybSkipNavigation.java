/*
 * Reports a "skip" click from the KYB fragment, then navigates its NavController to destination
 * R.id.vm with no arguments or navigation options.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingKYBFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KybSkipNavigation extends LambdaBase implements Function0 {
    public final PcsOnboardingKYBFragment fragment;

    public KybSkipNavigation(PcsOnboardingKYBFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.reportClick("skip");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.vm, null, null);
        return Unit.INSTANCE;
    }
}
