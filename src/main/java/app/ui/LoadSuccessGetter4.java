/*
 * Singleton property reference to OrderSubmitState.loadSuccess. Its get casts the argument to
 * OrderSubmitState and boxes the boolean field.
 */
package app.ui;

public final class LoadSuccessGetter4 extends PropertyReference {
    public static final LoadSuccessGetter4 INSTANCE = new LoadSuccessGetter4();

    public LoadSuccessGetter4() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((OrderSubmitState) obj).loadSuccess);
    }
}
