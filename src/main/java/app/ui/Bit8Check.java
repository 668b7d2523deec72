/*
 * Deferred check for FeatureFlags91.hasBit8Flag: true when bit value 8 is set in the flags value,
 * so 9 gives true and 7 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit8Check extends LambdaBase implements Function0 {
    public Bit8Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        if ((FeatureFlags91.getFlagsValue() & 8) != 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
