/*
 * Supplies a subtitle lazily by reading a fixed string resource through the config fragment, so
 * the text is resolved only when invoke runs, which needs the fragment attached to a context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ConfigSubtitleProvider extends Lambda implements Function0<String> {
    public final PcsOnboardingConfigFragment fragment;

    public ConfigSubtitleProvider(PcsOnboardingConfigFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final String invoke() {
        return fragment.getString(R.string.xcj);
    }
}
