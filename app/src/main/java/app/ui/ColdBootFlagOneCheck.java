/*
 * True when bit 0 of the cold-boot setting is set; for example, 3 gives true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootFlagOneCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public ColdBootFlagOneCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return (((Number) ColdBootFeatureFlags.coldBootDelayFlags.getValue()).intValue() & 1) == 1;
    }
}
