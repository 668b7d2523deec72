/*
 * Reads the outreach_use_server_time setting from SettingsManager2 whenever invoke runs;
 * OutreachUseServerTimeHolder caches it under synchronized initialization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OutreachUseServerTimeFlag extends Lambda implements Function0 {
    public OutreachUseServerTimeFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "outreach_use_server_time", true, false);
    }
}
