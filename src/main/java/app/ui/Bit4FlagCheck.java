/*
 * Returns true when the force-all flag is on or bit 4 of the player flag mask is set, e.g. mask 5.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit4FlagCheck extends LambdaBase implements Function0 {
    public Bit4FlagCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean forceAll = ((Boolean) PlayerFeatureFlags2.forceAllEnabled.getValue()).booleanValue();
        return Boolean.valueOf(forceAll || (PlayerFeatureFlags2.getFlagBits() & 4) == 4);
    }
}
