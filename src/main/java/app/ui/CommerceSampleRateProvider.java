/*
 * Turns the shared config's sampleRate into an int scaled by 10000, truncating toward zero; for
 * example 0.05 becomes 500 and 0.00003 becomes 0.
 */
package app.ui;

import com.bytedance.android.commercialize.track.sampling.CommerceEventSamplingConfig;

import kotlin.jvm.functions.Function0;

public final class CommerceSampleRateProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        final double hit = ((CommerceEventSamplingConfig)CommerceEventSamplingHolder.configLazy.getValue()).sampleRate;
        return (int)(hit * 10000);
    }

    public CommerceSampleRateProvider() {
        super(0);
    }
}
