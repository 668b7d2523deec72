/*
 * Returns the fragment's R.string.xhv text only when the view model's current step exists, has
 * type 8 and is not mandatory. In every other case it returns null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingKYBFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class KybOptionalStepHint extends LambdaBase implements Function0 {
    public final PcsOnboardingKYBFragment fragment;

    public KybOptionalStepHint(PcsOnboardingKYBFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SMBOptInStep step = this.fragment.getViewModel().currentStep;
        // Examples: no current step, a type 3 step, or a mandatory type 8 step all return null.
        if (step == null || step.type != 8 || step.isMandatory) {
            return null;
        }
        return this.fragment.getString(R.string.xhv);
    }
}
