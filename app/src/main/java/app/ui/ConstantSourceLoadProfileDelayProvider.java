/*
 * Zero-argument function that returns LoadProfileUserDataDelayConfig.value as a Long.
 * FeatureFlags17 wraps it as lazyLoadProfileDelay, which getSpecActStatusValue reads.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourceLoadProfileDelayProvider extends Lambda implements Function0 {
    public ConstantSourceLoadProfileDelayProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(LoadProfileUserDataDelayConfig.value);
    }
}
