/*
 * Returns the Boolean read by getBooleanAt for key hit_dump_hprof_local from the primary settings
 * provider, boxed for HitDumpHprofGate's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HitDumpHprofProvider extends Lambda implements Function0 {

    public HitDumpHprofProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBooleanAt(31744, 2, "hit_dump_hprof_local", true, false));
    }
}
