/*
 * Checks bit 0 of the drop frame flag, then samples when a random float falls below the configured
 * rate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DiagnosisDropFrameSampler extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        int flagValue = ((Number) DiagnosisDropFrameHolder.dropFrameFlagLazy.getValue()).intValue();
        // Bit 0 of the flag enables sampling
        if ((flagValue & 1) == 1) {
            float random = RandomSource.Default.nextFloat();
            float threshold = ((Number) DropFrameSampleRateHolder.sampleRateLazy.getValue()).floatValue();
            // The comparison is strict: with a rate of 0.1, a draw of 0.05 samples and a draw of
            // 0.1 does not.
            return random < threshold;
        }
        return false;
    }

    public DiagnosisDropFrameSampler() {
        super(0);
    }
}
