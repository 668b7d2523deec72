/*
 * Maps each of three AdType values to its own SearchAdHybridTypeStrategy, built once when the
 * class loads from a single-ad, multi-ad or brand-zone processor. Every lookup for a type returns
 * that same shared strategy, and other AdType values have no entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class AdTypeHandlerRegistry {
    public static final Map<AdType, SearchAdHybridTypeStrategy> handlerByAdType = MapFactory.fromPairs(
            new Pair[]{
                    new Pair(
                            AdType.SINGLE_AD, new SearchAdHybridTypeStrategy(new SearchAdSingleDataProcessor())
                    ), new Pair(
                    AdType.MULTI_AD,
                    new SearchAdHybridTypeStrategy(new SearchAdDataProcessor())
            ), new Pair(
                    AdType.BRAND_HYBRID_AD,
                    new SearchAdHybridTypeStrategy(new BrandZoneAdTracker())
            )
            }
    );
}
