package app.ui;

/**
 * Exposes isNewPurchase, a primitive boolean, by reading the field directly.
 */
public final class IsNewPurchaseProperty extends StatePropertyReference {
    public static final IsNewPurchaseProperty INSTANCE = new IsNewPurchaseProperty();

    public IsNewPurchaseProperty() {
        super(PaidContentDetailVideoListFeedState.class, "isNewPurchase", "isNewPurchase()Z", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).isNewPurchase;
    }
}
