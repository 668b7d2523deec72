/*
 * Returns the Boolean read for key enable_intelligent_open_offline_mode from the primary settings
 * provider, boxed so OfflineModeGate can hold it in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfflineModeProvider extends Lambda implements Function0 {

    public OfflineModeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_intelligent_open_offline_mode", true, false));
    }
}
