/*
 * Returns the openSampling field of the main-thread trace config, fetched through
 * MainThreadTraceConfigHolder.getConfig, as the Function0 invoke result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainThreadSamplingOpenFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return MainThreadTraceConfigHolder.getConfig().openSampling;
    }

    public MainThreadSamplingOpenFactory() {
        super(0);
    }
}
