/*
 * Deferred check for FeatureFlags91.hasBit1Flag: true when bit value 1 is set in the flags value,
 * so 5 gives true and 4 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit1Check extends LambdaBase implements Function0 {
    public Bit1Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        if ((FeatureFlags91.getFlagsValue() & 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
