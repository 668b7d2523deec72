/*
 * Returns the sampleInterval field of the cold-boot trace config, fetched through
 * ColdBootTraceConfigHolder.getConfig, as the Function0 invoke result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootSampleIntervalFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ColdBootTraceConfigHolder.getConfig().sampleInterval;
    }

    public ColdBootSampleIntervalFactory() {
        super(0);
    }
}
