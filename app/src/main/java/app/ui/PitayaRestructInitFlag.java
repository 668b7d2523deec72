/*
 * Reads the pitaya_restruct_init setting from SettingsManager2 whenever invoke runs;
 * PitayaRestructInitHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PitayaRestructInitFlag extends Lambda implements Function0 {
    public PitayaRestructInitFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "pitaya_restruct_init", true, false);
    }
}
