/*
 * Zero-argument Kotlin function that reads the ttk_ag_blocking_switch integer from
 * SettingsManager2's primary provider each time it is invoked; AgBlockingFlag wraps it in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgBlockingSwitchProvider extends Lambda<Integer> implements Function0<Integer> {
    public AgBlockingSwitchProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "ttk_ag_blocking_switch", true);
    }
}
