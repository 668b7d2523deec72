/*
 * Returns the Boolean read for key game_bottom_bar_lazy_opt; unlike most providers here, it passes
 * true rather than false as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameBottomBarLazyProvider extends Lambda implements Function0 {

    public GameBottomBarLazyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "game_bottom_bar_lazy_opt", true, true));
    }
}
