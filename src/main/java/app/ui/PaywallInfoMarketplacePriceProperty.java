/*
 * Property reference to the paywallInfoMarketplacePrice field of
 * PaidContentDetailVideoListFeedState. get casts its argument to that state type and returns the
 * field without checking it for null.
 */
package app.ui;

public final class PaywallInfoMarketplacePriceProperty extends StatePropertyReference {
    public static final PaywallInfoMarketplacePriceProperty INSTANCE = new PaywallInfoMarketplacePriceProperty();

    public PaywallInfoMarketplacePriceProperty() {
        super(PaidContentDetailVideoListFeedState.class, "paywallInfoMarketplacePrice", "getPaywallInfoMarketplacePrice()Lcom/ss/android/ugc/aweme/service/PurchaseOptionPriceWithCurrency;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).paywallInfoMarketplacePrice;
    }
}
