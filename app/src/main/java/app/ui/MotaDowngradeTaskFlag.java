/*
 * Reads the mota_downgrade_task setting from SettingsManager2 whenever invoke runs;
 * MotaDowngradeTaskHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MotaDowngradeTaskFlag extends Lambda implements Function0 {
    public MotaDowngradeTaskFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "mota_downgrade_task", true, false);
    }
}
