/*
 * Lambda that reads the search seven screen restore experiment switch, passing false as the last
 * argument. SevenScreenRestoreHolder keeps its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SevenScreenRestoreProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
            return manager.getBoolean(
                    31744,
                    "search_seven_screen_restore_experiment",
                    true,
                    false
            );
        } catch (Exception e) {
            // Any exception from getting the provider or from the read yields false, so the
            // holder's lazy gets false rather than an exception.
            return false;
        }
    }

    public SevenScreenRestoreProvider() {
        super(0);
    }
}
