/*
 * Zero-argument function that reads the alias_consumption_switch boolean from the primary settings
 * provider; AliasConsumptionSwitch runs it once through a lazy holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AliasConsumptionFlag extends Lambda implements Function0 {
    public AliasConsumptionFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanSetting(31744, "alias_consumption_switch", true, true);
    }
}
