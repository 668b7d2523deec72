/*
 * Supplies the int setting tab_scroll_animation_opt, with 0 passed alongside the key.
 * TabScrollAnimationHolder wraps it so it is read once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabScrollAnimationProvider extends Lambda implements Function0 {

    public TabScrollAnimationProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "tab_scroll_animation_opt", true);
    }
}
