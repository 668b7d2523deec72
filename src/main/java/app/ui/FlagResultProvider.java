/*
 * Zero-argument Kotlin function that returns the shared OrderResultTracker2 singleton on every
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagResultProvider extends Lambda implements Function0 {
    public FlagResultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return OrderResultTracker2.INSTANCE;
    }
}
