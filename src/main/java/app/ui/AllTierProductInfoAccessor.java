/*
 * Shared property reference to allTierProductInfo on PackagePageState3, carrying the property name
 * and its JVM getter signature. get casts the receiver and reads the field directly.
 */
package app.ui;

public final class AllTierProductInfoAccessor extends PropertyGetterReference {
    public static final AllTierProductInfoAccessor INSTANCE = new AllTierProductInfoAccessor();

    public AllTierProductInfoAccessor() {
        super(PackagePageState3.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/subscription/model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    /**
     * Throws ClassCastException when obj is not a PackagePageState3.
     */
    @Override public final Object get(Object obj) {
        return ((PackagePageState3) obj).allTierProductInfo;
    }
}
