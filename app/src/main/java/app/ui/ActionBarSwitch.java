/*
 * Turns the integer from ImActionBarDiffSupplier into a switch. isEnabled is true only when the
 * value equals 1, so 2 counts as off.
 */
package app.ui;

import kotlin.Lazy;

public final class ActionBarSwitch {

    public static final Lazy valueLazy = LazyFactory.lazy(new ImActionBarDiffSupplier());

    public static boolean isEnabled() {
        return ((Number) valueLazy.getValue()).intValue() == 1;
    }
}
