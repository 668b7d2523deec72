/*
 * Returns the integer read by getIntAt for key search_fragment_debug_log, boxed as the raw mode
 * that SearchDebugLogGate's derived flag compares with 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchDebugLogProvider extends Lambda implements Function0 {

    public SearchDebugLogProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntAt(31744, 0, 2, "search_fragment_debug_log", true));
    }
}
