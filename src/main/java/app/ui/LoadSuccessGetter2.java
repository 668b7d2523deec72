/*
 * Singleton property reference to OrderSubmitState.loadSuccess, which casts its argument in get
 * and returns the primitive field boxed as a Boolean.
 */
package app.ui;

public final class LoadSuccessGetter2 extends PropertyReference {
    public static final LoadSuccessGetter2 INSTANCE = new LoadSuccessGetter2();

    public LoadSuccessGetter2() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((OrderSubmitState) obj).loadSuccess);
    }
}
