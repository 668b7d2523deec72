/*
 * Zero-argument Kotlin function that returns the shared BillingOrderTracker2 singleton on every
 * invoke, like NullResultProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NullResultProviderAlt extends Lambda implements Function0 {
    public NullResultProviderAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BillingOrderTracker2.INSTANCE;
    }
}
