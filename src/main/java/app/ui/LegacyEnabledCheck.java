/*
 * Deferred check that is true only when hasBit8Flag holds and bit 16 of the flags value is clear;
 * for example, flags 8 give true and flags 24 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LegacyEnabledCheck extends LambdaBase implements Function0 {
    public LegacyEnabledCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        boolean hasBit8Flag = FeatureFlags91.hasBit8Flag();
        if ((FeatureFlags91.getFlagsValue() & 16) == 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(hasBit8Flag && z);
    }
}
