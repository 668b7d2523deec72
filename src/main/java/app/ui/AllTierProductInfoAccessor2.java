/*
 * Singleton property reference to PgcPageState.allTierProductInfo. The constructor records the
 * owner class, property name and getter signature, and get casts its argument to PgcPageState,
 * throwing ClassCastException for other types.
 */
package app.ui;

public final class AllTierProductInfoAccessor2 extends PropertyReference3 {
    public static final AllTierProductInfoAccessor2 instance = new AllTierProductInfoAccessor2();

    public AllTierProductInfoAccessor2() {
        super(PgcPageState.class, "allTierProductInfo",
                "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/pgcsubscription/"
                        + "model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PgcPageState) obj).allTierProductInfo;
    }
}
