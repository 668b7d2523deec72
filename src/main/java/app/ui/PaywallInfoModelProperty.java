/*
 * Property reference to the paywallInfoModel field of PaidContentDetailVideoListFeedState. get
 * casts its argument to that state type and returns the field as it is.
 */
package app.ui;

public final class PaywallInfoModelProperty extends StatePropertyReference {
    public static final PaywallInfoModelProperty INSTANCE = new PaywallInfoModelProperty();

    public PaywallInfoModelProperty() {
        super(PaidContentDetailVideoListFeedState.class, "paywallInfoModel", "getPaywallInfoModel()Lcom/ss/android/ugc/aweme/model/PaywallInfoModel;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).paywallInfoModel;
    }
}
