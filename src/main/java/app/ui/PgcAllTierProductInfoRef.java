/*
 * Shared property reference to allTierProductInfo on SubPackagePageState, using the
 * pgcsubscription model type in its getter signature. get casts the receiver and returns the
 * field.
 */
package app.ui;

public final class PgcAllTierProductInfoRef extends PropertyGetterReference {
    public static final PgcAllTierProductInfoRef INSTANCE = new PgcAllTierProductInfoRef();

    public PgcAllTierProductInfoRef() {
        super(SubPackagePageState.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/pgcsubscription/model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((SubPackagePageState) obj).allTierProductInfo;
    }
}
