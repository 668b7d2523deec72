/*
 * Returns the measureTime field of the main-thread trace config, fetched through
 * MainThreadTraceConfigHolder.getConfig, as its invoke result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainThreadMeasureTimeFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return MainThreadTraceConfigHolder.getConfig().measureTime;
    }

    public MainThreadMeasureTimeFactory() {
        super(0);
    }
}
