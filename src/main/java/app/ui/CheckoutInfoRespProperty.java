/*
 * Property reference to ListState12's checkoutInfoResp field; get casts its argument to
 * ListState12, so any other type throws ClassCastException.
 */
package app.ui;

public final class CheckoutInfoRespProperty extends PropertyReference {
    public static final CheckoutInfoRespProperty INSTANCE = new CheckoutInfoRespProperty();

    public CheckoutInfoRespProperty() {
        super(ListState12.class, "checkoutInfoResp", "getCheckoutInfoResp()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState12) obj).checkoutInfoResp;
    }
}
