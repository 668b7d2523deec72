/*
 * Reports the enable_explore_dark_mode boolean that EnableExploreDarkModeSupplier reads, held in a
 * Lazy and unboxed by isEnabled.
 */
package app.ui;

import kotlin.Lazy;

public final class DarkThemeChecker {

    public static final Lazy valueLazy = LazyFactory.lazy(new EnableExploreDarkModeSupplier());

    public static final boolean isEnabled() {
        return ((Boolean) valueLazy.getValue()).booleanValue();
    }
}
