/*
 * Exposes a lazily read Boolean setting; isRecommendBigCardFcpEnabled unboxes whatever
 * RecommendBigCardFcpProvider produced on first access.
 */
package app.ui;


import kotlin.Lazy;
public final class RecommendBigCardFcpGate {
    public final
    static Lazy recommendBigCardFcp = LazyFactory.create(new RecommendBigCardFcpProvider());

    public static boolean isRecommendBigCardFcpEnabled() {
        return ((Boolean) recommendBigCardFcp.getValue()).booleanValue();
    }
}
