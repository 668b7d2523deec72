/*
 * Reads the egl_pre_init_diable_ab setting, key spelled as shown, from SettingsManager2;
 * EglPreInitDisableAbHolder caches it without synchronization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EglPreInitDisableAbFlag extends Lambda implements Function0 {
    public EglPreInitDisableAbFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "egl_pre_init_diable_ab", true, false);
    }
}
