/*
 * Function reference to CacheScoreModel.getIOCost. It multiplies the unplayed part of the video,
 * duration minus estimated play time, by the bitrate scaled as in BitrateInMbFunction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IoCostFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public IoCostFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getIOCost", "getIOCost(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        CacheScoreModel cacheScoreModel = (CacheScoreModel) this.receiver;
        cacheScoreModel.getClass();
        double videoDuration = CacheScoreModel.getVideoDurationSec(input);
        double computeEstPlayTime = cacheScoreModel.computeEstPlayTime(input);
        Integer bitrate = input.video.bitrate;
        Double video_bitrate_in_mb = null;
        if (bitrate != null) {
            video_bitrate_in_mb = Double.valueOf(((double) bitrate.intValue()) / 8.388608E6d);
        }
        // Example: duration 30, estimated play time 10, bitrate 4,194,304 gives 20 × 0.5 = 10.0. A
        // null bitrate yields 0.0, and an estimate above the duration yields a negative cost.
        return Double.valueOf((videoDuration - computeEstPlayTime) * (video_bitrate_in_mb != null ? video_bitrate_in_mb.doubleValue() : 0.0d));
    }
}
