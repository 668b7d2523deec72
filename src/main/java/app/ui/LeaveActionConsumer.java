/*
 * Runs the fragment's primary action for every accepted event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStatefulStepFragment;

public final class LeaveActionConsumer<T> implements AsyncEventCollector {
    public final PcsOnboardingStatefulStepFragment fragment;

    public LeaveActionConsumer(PcsOnboardingStatefulStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        // The event value is ignored. This calls the primary action, not the default one.
        this.fragment.getPrimaryAction().invoke();
    }
}
