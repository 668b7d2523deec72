/*
 * Reads the cxf_jit_trimmaps setting from SettingsManager2 whenever invoke runs;
 * CxfJitTrimmapsHolder caches the result lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CxfJitTrimmapsFlag extends Lambda implements Function0 {
    public CxfJitTrimmapsFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "cxf_jit_trimmaps", true, false);
    }
}
