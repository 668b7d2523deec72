/*
 * Zero-argument function returning the performance sample setting's enabled() as a boxed Boolean;
 * PerformanceSampleGate wraps it to answer isEnabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.TtliveGamePartnershipPerformanceSample;

import kotlin.jvm.functions.Function0;

public final class PerformanceSampleEnabledProvider extends LambdaBase implements Function0 {
    public PerformanceSampleEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(TtliveGamePartnershipPerformanceSample.INSTANCE.enabled());
    }
}
