/*
 * Shared property reference to allTierProductInfo on PackagePageState3, with the same name and
 * getter signature as AllTierProductInfoAccessor. get casts the receiver and returns the field.
 */
package app.ui;

public final class AllTierProductInfoRef extends PropertyGetterReference {
    public static final AllTierProductInfoRef INSTANCE = new AllTierProductInfoRef();

    public AllTierProductInfoRef() {
        super(PackagePageState3.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/subscription/model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((PackagePageState3) obj).allTierProductInfo;
    }
}
