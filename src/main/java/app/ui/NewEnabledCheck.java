/*
 * Counterpart of LegacyEnabledCheck: true when hasBit8Flag holds and bit 16 is set, so flags 24
 * give true and flags 8 give false, and the two never hold together.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewEnabledCheck extends LambdaBase implements Function0 {
    public NewEnabledCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        boolean hasBit8Flag = FeatureFlags91.hasBit8Flag();
        if ((FeatureFlags91.getFlagsValue() & 16) != 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(hasBit8Flag && z);
    }
}
