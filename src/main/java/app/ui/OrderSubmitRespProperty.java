/*
 * Property reference to ListState12's orderSubmitResp field; get casts its argument to
 * ListState12, so any other type throws ClassCastException.
 */
package app.ui;

public final class OrderSubmitRespProperty extends PropertyReference {
    public static final OrderSubmitRespProperty INSTANCE = new OrderSubmitRespProperty();

    public OrderSubmitRespProperty() {
        super(ListState12.class, "orderSubmitResp", "getOrderSubmitResp()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState12) obj).orderSubmitResp;
    }
}
