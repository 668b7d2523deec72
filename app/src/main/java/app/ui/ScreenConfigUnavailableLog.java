/*
 * Kotlin Function0 that returns a constant message reporting screen config as unavailable; it
 * holds no state.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ScreenConfigUnavailableLog extends Lambda<String> implements Function0<String> {
    public static final int ZERO = 0;

    static {
        new ScreenConfigUnavailableLog();
    }

    public ScreenConfigUnavailableLog() {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public String invoke() {
        return "screen config is not available.";
    }
}
