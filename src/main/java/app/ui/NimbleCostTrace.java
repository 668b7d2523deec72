/*
 * Times a block of code synchronously and, when a lazily held value equals 0, reports the elapsed
 * milliseconds with the layout name through a background coroutine.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class NimbleCostTrace {
    public static final int INITIAL_VALUE = 0;
    public final String layoutName;

    static {
        new NimbleMonitorReporter();
    }

    public NimbleCostTrace(final String layoutName) {
        this.layoutName = layoutName;
    }

    // Bits in flags mark arguments that fall back to their defaults.
    public static void measureCost(NimbleCostTrace cost, String stage, Map extras, Function0 block, int flags) {
        Map extrasValue = extras;
        String stageName = stage;
        // Bit 1 replaces stage with view_created_cost and bit 2 drops extras; flags 3 does both,
        // flags 0 keeps the given values.
        if ((flags & 1) != 0) {
            stageName = "view_created_cost";
        }
        if ((flags & 2) != 0) {
            extrasValue = null;
        }
        cost.getClass();
        long startMillis = System.currentTimeMillis();
        // The block runs on the caller's thread before any reporting; if it throws, nothing is
        // timed or reported.
        block.invoke();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (((Number) LazyValueHolder.lazyValue.getValue()).intValue() == 0) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.BACKGROUND),
                null, null, new NimbleCostTraceJob(cost, elapsed, stageName, extrasValue, null), 3
            );
        }
    }
}
