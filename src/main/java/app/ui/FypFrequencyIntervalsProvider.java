/*
 * Returns the frequencyControlIntervals array of the FYP section from the config getConfig
 * currently resolves.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFrequencyIntervalsProvider extends LambdaBase<int[]> implements Function0<int[]> {
    public FypFrequencyIntervalsProvider() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return BigCardConfigHolder.getConfig().fypConfig.frequencyControlIntervals;
    }
}
