/*
 * Tests bit 8 of the player flag mask; PlayerFeatureFlags2 uses it as forceAllEnabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit8FlagCheck extends LambdaBase implements Function0 {
    public Bit8FlagCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf((PlayerFeatureFlags2.getFlagBits() & 8) == 8);
    }
}
