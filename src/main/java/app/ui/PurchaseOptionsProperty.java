/*
 * Property reference to the purchaseOptions list field of PaidContentDetailVideoListFeedState. get
 * casts its argument to that state type.
 */
package app.ui;

public final class PurchaseOptionsProperty extends StatePropertyReference {
    public static final PurchaseOptionsProperty INSTANCE = new PurchaseOptionsProperty();

    public PurchaseOptionsProperty() {
        super(PaidContentDetailVideoListFeedState.class, "purchaseOptions", "getPurchaseOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).purchaseOptions;
    }
}
