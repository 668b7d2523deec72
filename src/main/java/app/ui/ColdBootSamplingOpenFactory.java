/*
 * Returns the openSampling field of the cold-boot trace config, fetched through
 * ColdBootTraceConfigHolder.getConfig, as its invoke result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootSamplingOpenFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ColdBootTraceConfigHolder.getConfig().openSampling;
    }

    public ColdBootSamplingOpenFactory() {
        super(0);
    }
}
