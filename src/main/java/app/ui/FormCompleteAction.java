/*
 * Completes the form step: invoke first schedules a layout refresh on the form fragment, then asks
 * it to submit the form, keeping no state of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormCompleteAction extends Lambda implements Function0<Unit> {
    public final PcsOnboardingFormFragment fragment;

    public FormCompleteAction(PcsOnboardingFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.scheduleLayoutRefresh();
        this.fragment.submitForm();
        return Unit.INSTANCE;
    }
}
