/*
 * Decides whether main-thread tracing is sampled: the result is true only when the config's open
 * flag is set and a random draw, taken modulo 100 and divided by 100, is below the openSampling
 * rate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainThreadSampleGate extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        int random = RandomSource2.Default.nextInt(100);
        // Example: a draw of 3 gives 0.03, which passes for a rate of 0.05, while a draw of 5
        // gives 0.05 and fails.
        return MainThreadTraceConfigHolder.getConfig().open && (((double) (random % 100)) / 100.0d) < ((Number) MainThreadTraceConfigHolder.openSamplingHolder.getValue()).floatValue();
    }

    public MainThreadSampleGate() {
        super(0);
    }
}
