/*
 * Supplies a string lazily from a fixed resource on the form fragment; it is resolved only when
 * invoke runs, which needs the fragment attached to a context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FormStringProvider extends Lambda implements Function0<String> {
    public final PcsOnboardingFormFragment fragment;

    public FormStringProvider(PcsOnboardingFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final String invoke() {
        return this.fragment.getString(R.string.xcm);
    }
}
