/*
 * Zero-argument function that returns the shared PrivacyUpdater instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivacyDataProvider extends LambdaBase implements Function0 {
    public PrivacyDataProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PrivacyUpdater.INSTANCE;
    }
}
