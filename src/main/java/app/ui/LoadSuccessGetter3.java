/*
 * Singleton property reference to the loadSuccess flag of OrderSubmitState. Its get casts the
 * argument and returns the boolean boxed as a Boolean.
 */
package app.ui;

public final class LoadSuccessGetter3 extends PropertyReference {
    public static final LoadSuccessGetter3 INSTANCE = new LoadSuccessGetter3();

    public LoadSuccessGetter3() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((OrderSubmitState) obj).loadSuccess);
    }
}
