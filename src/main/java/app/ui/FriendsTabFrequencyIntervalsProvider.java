/*
 * Returns the frequencyControlIntervals array of the friends-tab section from whichever config
 * getConfig currently resolves.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FriendsTabFrequencyIntervalsProvider extends LambdaBase<int[]> implements Function0<int[]> {
    public FriendsTabFrequencyIntervalsProvider() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        return BigCardConfigHolder.getConfig().friendsTabConfig.frequencyControlIntervals;
    }
}
