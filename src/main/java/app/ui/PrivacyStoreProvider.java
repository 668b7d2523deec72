/*
 * Zero-argument function that returns the shared PrivacySettingsRepository instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivacyStoreProvider extends LambdaBase implements Function0 {
    public PrivacyStoreProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PrivacySettingsRepository.INSTANCE;
    }
}
