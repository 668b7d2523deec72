/*
 * Function reference to CacheScoreModel.getLogCacheKeepHour. It returns
 * CacheScoreModel.computeCacheKeepHour for the input, boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LogCacheKeepHourFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public LogCacheKeepHourFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getLogCacheKeepHour", "getLogCacheKeepHour(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        return Double.valueOf(((CacheScoreModel) this.receiver).computeCacheKeepHour(input));
    }
}
