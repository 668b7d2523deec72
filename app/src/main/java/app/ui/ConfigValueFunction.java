/*
 * Zero-argument function that returns the current value of SettingsHolder4.boardSetting, read
 * again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigValueFunction extends Lambda implements Function0 {
    public ConfigValueFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsHolder4.boardSetting.getValue();
    }
}
