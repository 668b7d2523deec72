/*
 * Returns the enable_explore_dark_mode boolean from the primary provider's getBooleanSafely,
 * called with the extra arguments true and false. DarkThemeChecker wraps the result in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableExploreDarkModeSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanSafely(31744, "enable_explore_dark_mode", true, false);
    }

    public EnableExploreDarkModeSupplier() {
        super(0);
    }
}
