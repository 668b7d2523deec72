/*
 * Reads the boolean setting whose key repeats prerender, passing true and false after it. Changing
 * the key text would read a different setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerPrerenderAfterTryplayBugfixSupplier extends Lambda implements Function0 {
    public PlayerPrerenderAfterTryplayBugfixSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_prerender_prerender_after_tryplay_bugfix", true, false);
    }
}
