/*
 * Mapping function that wraps a RecommendTrendData's effects list, together with the stored key,
 * into a TrendEffectEntry.
 */
package app.ui;

public final class EffectIdMapper<T, R> implements Function3 {

    public final String key;

    public EffectIdMapper(String str) {
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        RecommendTrendData recommendTrendData = (RecommendTrendData) obj;
        return new TrendEffectEntry(recommendTrendData.effects, this.key);
    }
}
