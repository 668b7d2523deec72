/*
 * Singleton property reference that reads allTierProductInfo from a PackagePageState3. It gives
 * StatePropertyReference the same name and signature as AllTierProductInfoProperty.
 */
package app.ui;

public final class AllTierProductInfoPropertyAlt extends StatePropertyReference {
    public static final AllTierProductInfoPropertyAlt INSTANCE = new AllTierProductInfoPropertyAlt();

    public AllTierProductInfoPropertyAlt() {
        super(PackagePageState3.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/subscription/model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a PackagePageState3; any other object throws ClassCastException.
        return ((PackagePageState3) obj).allTierProductInfo;
    }
}
