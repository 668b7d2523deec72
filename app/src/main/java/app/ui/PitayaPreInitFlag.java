/*
 * Reads the pitaya_pre_init setting from SettingsManager2 whenever invoke runs;
 * PitayaPreInitHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PitayaPreInitFlag extends Lambda implements Function0 {
    public PitayaPreInitFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "pitaya_pre_init", true, false);
    }
}
