/*
 * Property reference to ListState12's queryOrderResp field; get casts its argument to ListState12,
 * so any other type throws ClassCastException.
 */
package app.ui;

public final class QueryOrderRespProperty extends PropertyReference {
    public static final QueryOrderRespProperty INSTANCE = new QueryOrderRespProperty();

    public QueryOrderRespProperty() {
        super(ListState12.class, "queryOrderResp", "getQueryOrderResp()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState12) obj).queryOrderResp;
    }
}
