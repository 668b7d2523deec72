package app.ui;

public final class RecommendBigCardFcpGate {
    public final
    static DeferredValue recommendBigCardFcp = LazyFactory.create(new RecommendBigCardFcpProvider());

    public static boolean isRecommendBigCardFcpEnabled() {
        // Unboxes the provider's Boolean; a provider of any other type would throw here.
        return ((Boolean) recommendBigCardFcp.getValue()).booleanValue();
    }
}
