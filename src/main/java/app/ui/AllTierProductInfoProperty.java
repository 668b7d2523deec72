/*
 * Singleton property reference that reads allTierProductInfo from a PackagePageState3. It passes
 * the field name and getter signature to StatePropertyReference so state-selecting code can name
 * the field.
 */
package app.ui;

public final class AllTierProductInfoProperty extends StatePropertyReference {
    public static final AllTierProductInfoProperty INSTANCE = new AllTierProductInfoProperty();

    public AllTierProductInfoProperty() {
        super(PackagePageState3.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/subscription/model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a PackagePageState3; any other object throws ClassCastException.
        return ((PackagePageState3) obj).allTierProductInfo;
    }
}
