/*
 * Property reference to the purchaseOptionMarketplacePrices list field of
 * PaidContentDetailVideoListFeedState. get casts its argument to that state type, so any other
 * object throws ClassCastException.
 */
package app.ui;

public final class PurchaseOptionMarketplacePricesProperty extends StatePropertyReference {
    public static final PurchaseOptionMarketplacePricesProperty INSTANCE = new PurchaseOptionMarketplacePricesProperty();

    public PurchaseOptionMarketplacePricesProperty() {
        super(PaidContentDetailVideoListFeedState.class, "purchaseOptionMarketplacePrices", "getPurchaseOptionMarketplacePrices()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).purchaseOptionMarketplacePrices;
    }
}
