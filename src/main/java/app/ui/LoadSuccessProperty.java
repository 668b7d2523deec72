/*
 * Singleton reference to OrderSubmitState.loadSuccess with a boolean getter descriptor; get casts
 * its argument and returns that field.
 */
package app.ui;

public final class LoadSuccessProperty extends StatePropertyReference {

    public static final LoadSuccessProperty INSTANCE = new LoadSuccessProperty();

    public LoadSuccessProperty() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadSuccess;
    }
}
