/*
 * True when bit 1 of the downgrade setting is set: 2 or 3 gives true, and 0 or 1 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DowngradeFlagTwoCheck extends Lambda implements Function0 {
    public DowngradeFlagTwoCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) DowngradeAbilityFeatureFlags.downgradeFlags.getValue()).intValue() & 2) == 2;
    }
}
