/*
 * Zero-argument Kotlin function whose invoke always returns Boolean.FALSE. FeatureFlags144 wraps
 * it lazily as disabledFlagA.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisabledFlagProviderA extends Lambda implements Function0 {
    public DisabledFlagProviderA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
