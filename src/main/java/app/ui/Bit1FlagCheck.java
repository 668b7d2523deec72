/*
 * Returns whether bit 1 of the player flag mask or the force-all flag is set, and in that case
 * also calls FeatureEnabler's enable as a side effect.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Bit1FlagCheck extends LambdaBase implements Function0 {
    public Bit1FlagCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean forceAll = ((Boolean) PlayerFeatureFlags2.forceAllEnabled.getValue()).booleanValue();
        boolean enabled = true;
        if (!forceAll && (PlayerFeatureFlags2.getFlagBits() & 1) != 1) {
            enabled = false;
        } else {
            FeatureEnabler.getInstance().enable();
        }
        return Boolean.valueOf(enabled);
    }
}
