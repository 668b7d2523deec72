/*
 * Singleton reference to OrderSubmitState.loadSuccess, built with the same name and descriptor as
 * LoadSuccessProperty; get casts the argument and returns the field.
 */
package app.ui;

public final class LoadSuccessProperty2 extends StatePropertyReference {

    public static final LoadSuccessProperty2 INSTANCE = new LoadSuccessProperty2();

    public LoadSuccessProperty2() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadSuccess;
    }
}
