/*
 * Shared property reference to allTierProductInfo on SubPackagePageState. Its getter signature
 * names the pgcsubscription model type, not the subscription one. get casts the receiver and reads
 * the field.
 */
package app.ui;

public final class PgcAllTierProductInfoAccessor extends PropertyGetterReference {
    public static final PgcAllTierProductInfoAccessor INSTANCE = new PgcAllTierProductInfoAccessor();

    public PgcAllTierProductInfoAccessor() {
        super(SubPackagePageState.class, "allTierProductInfo", "getAllTierProductInfo()Lcom/bytedance/android/livesdk/comp/api/pgcsubscription/model/packagepage/SubscriptionAllTierProductInfoModel;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((SubPackagePageState) obj).allTierProductInfo;
    }
}
