/*
 * Reads the boolean setting "enable_hidden_pendant_on_clear_mode" for
 * HiddenPendantClearModeHolder; exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HiddenPendantClearModeProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public HiddenPendantClearModeProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "enable_hidden_pendant_on_clear_mode", true, false);
    }
}
