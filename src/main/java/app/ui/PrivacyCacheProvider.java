/*
 * Zero-argument function that returns the shared PrivacyRepository instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivacyCacheProvider extends LambdaBase implements Function0 {
    public PrivacyCacheProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PrivacyRepository.INSTANCE;
    }
}
