/*
 * Forwards every accepted event to the fragment's default action.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment;

public final class ContinueActionConsumer<T> implements AsyncEventCollector {
    public final PcsOnboardingStatefulStepFragment fragment;

    public ContinueActionConsumer(PcsOnboardingStatefulStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        // The event value is ignored, so every event triggers the same action.
        this.fragment.getDefaultAction().invoke();
    }
}
