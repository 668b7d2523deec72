/*
 * Zero-argument Kotlin lambda that returns a fixed log message saying the realtime strategy-hit
 * check of the exit processor came out false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitCheckRealtimeLog extends Lambda implements Function0 {
    public static final int DEFAULT_VALUE = 0;

    public ExitCheckRealtimeLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "ExitProcessor checkHitStrategyRealtime ---> false";
    }

    static {
        new ExitCheckRealtimeLog();
    }
}
