/*
 * Singleton reference to the loadSuccess field of OrderSubmitState, boolean by its descriptor; get
 * casts the argument to OrderSubmitState and returns that field.
 */
package app.ui;

public final class LoadSuccessProperty4 extends StatePropertyReference {

    public static final LoadSuccessProperty4 INSTANCE = new LoadSuccessProperty4();

    public LoadSuccessProperty4() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadSuccess;
    }
}
