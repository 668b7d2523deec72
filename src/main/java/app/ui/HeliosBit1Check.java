/*
 * Tests bit 1 of the helios_logcat_opt word. HeliosLogcatOptRaw has no -1 override, so the default
 * 0 makes this false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HeliosBit1Check extends Lambda implements Function0<Boolean> {
    public HeliosBit1Check() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        HeliosFlags.INSTANCE.getClass();
        return Boolean.valueOf((((Number) HeliosFlags.heliosLogcatOpt$delegate.getValue()).intValue() & 1) == 1);
    }
}
