/*
 * Reads the key_view_safe_check setting from SettingsManager2 whenever invoke runs;
 * KeyViewSafeCheckHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyViewSafeCheckFlag extends Lambda implements Function0 {
    public KeyViewSafeCheckFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "key_view_safe_check", true, false);
    }
}
