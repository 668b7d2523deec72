/*
 * Adapts CacheScoreModel.computeCachePosWeight to a one-argument function over RankInput,
 * returning its double result boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CachePosWeightFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public CachePosWeightFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getCachePosWeight", "getCachePosWeight(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        return Double.valueOf(((CacheScoreModel) this.receiver).computeCachePosWeight(input));
    }
}
