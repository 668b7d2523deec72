/*
 * Turns the integer setting clear_mode_live_swipe_opt into a Boolean. It is true only when the
 * setting reads 1, so 0, 2 or any other number give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearModeLiveSwipeOptSupplier extends Lambda implements Function0 {
    public ClearModeLiveSwipeOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "clear_mode_live_swipe_opt", true) == 1);
    }
}
