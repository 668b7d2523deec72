/*
 * Singleton reference to OrderSubmitState.loadSuccess, named with a boolean getter descriptor; get
 * casts the given object to OrderSubmitState and returns the field.
 */
package app.ui;

public final class LoadSuccessProperty5 extends StatePropertyReference {

    public static final LoadSuccessProperty5 INSTANCE = new LoadSuccessProperty5();

    public LoadSuccessProperty5() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadSuccess;
    }
}
