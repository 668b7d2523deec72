/*
 * True when bit 0 of the downgrade setting is set: 1 or 3 gives true, and 0 or 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DowngradeFlagOneCheck extends Lambda implements Function0 {
    public DowngradeFlagOneCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) DowngradeAbilityFeatureFlags.downgradeFlags.getValue()).intValue() & 1) == 1;
    }
}
