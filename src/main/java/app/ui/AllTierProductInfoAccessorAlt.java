/*
 * Singleton property reference to PgcPageState.allTierProductInfo. The constructor records the
 * owner class, property name and getter signature, and get casts its argument to PgcPageState and
 * reads the field directly.
 */
package app.ui;

public final class AllTierProductInfoAccessorAlt extends PropertyReference3 {
    public static final AllTierProductInfoAccessorAlt instance =
            new AllTierProductInfoAccessorAlt();

    public AllTierProductInfoAccessorAlt() {
        super(PgcPageState.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/"
                + "android/livesdk/comp/api/pgcsubscription/model/packagepage/"
                + "SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PgcPageState) obj).allTierProductInfo;
    }
}
