/*
 * No-argument function that creates a new IMPrivacySettingsImpl on each call, so callers never
 * share an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.privacy.IMPrivacySettingsImpl;

import kotlin.jvm.functions.Function0;

public final class PrivacySettingsFactory extends LambdaBase implements Function0 {
    public PrivacySettingsFactory() { super(0); }

    @Override
    public final Object invoke() {
        return new IMPrivacySettingsImpl();
    }
}
