/*
 * Returns the sampleMethod field of the shared sampling config, whichever config
 * CommerceSamplingConfigLoader produced, including the default one.
 */
package app.ui;

import com.bytedance.android.commercialize.track.sampling.CommerceEventSamplingConfig;

import kotlin.jvm.functions.Function0;

public final class CommerceSampleMethodProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((CommerceEventSamplingConfig)CommerceEventSamplingHolder.configLazy.getValue()).sampleMethod;
    }

    public CommerceSampleMethodProvider() {
        super(0);
    }
}
