/*
 * Returns true only when socket sampling is on and bit value 8 of rawFlags is set; for example,
 * flags 10 sampled gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Flag8Supplier extends BaseLambda implements Function0 {
    public Flag8Supplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int flags = ((Number) FeatureFlags59.rawFlags.getValue()).intValue();
        Boolean socketSampling = (Boolean) FeatureFlags59.socketSampling.getValue();
        return socketSampling && (flags & 8) == 8;
    }
}
