package app.ui;

/**
 * Singleton trace event whose getName always returns the constant poi_recommend_preload.
 */
public final class PoiRecommendPreloadEvent extends PoiTraceEvent {
    public static final PoiRecommendPreloadEvent INSTANCE = new PoiRecommendPreloadEvent();
    public static final String NAME = "poi_recommend_preload";

    @Override
    public final String getName() {
        return NAME;
    }
}
