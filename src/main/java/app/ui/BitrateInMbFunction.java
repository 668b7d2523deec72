/*
 * Function reference to CacheScoreModel.getBitrateInMB. It divides the input video's integer
 * bitrate by 8,388,608 and returns 0.0 when the bitrate is null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BitrateInMbFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public BitrateInMbFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getBitrateInMB", "getBitrateInMB(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        // Only touches the receiver, which fails with a null receiver; the result does not depend
        // on its state.
        this.receiver.getClass();
        Integer bitrate = input.video.bitrate;
        Double double3 = null;
        if (bitrate != null) {
            // Example: a bitrate of 4,194,304 gives 0.5, and 8,388,608 gives 1.0.
            double3 = Double.valueOf(((double) bitrate.intValue()) / 8.388608E6d);
        }
        return Double.valueOf(double3 != null ? double3.doubleValue() : 0.0d);
    }
}
