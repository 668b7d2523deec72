/*
 * Adapts CacheScoreModel.computeEstPlayTime to a one-argument function over RankInput, returning
 * its double result boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EstPlayTimeFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public EstPlayTimeFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getEstPlayTimeInSec", "getEstPlayTimeInSec(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        return Double.valueOf(((CacheScoreModel) this.receiver).computeEstPlayTime(input));
    }
}
