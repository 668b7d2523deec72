/*
 * Derives a Boolean from SearchDebugLogGate.debugLogMode: true only when that integer equals
 * exactly 1, so 0 or 2 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchDebugLogEnabledProvider extends Lambda implements Function0 {

    public SearchDebugLogEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) SearchDebugLogGate.debugLogMode.getValue()).intValue() == 1);
    }
}
