/*
 * Singleton property reference to OrderSubmitState.loadSuccess. Its get casts the argument and
 * boxes the primitive boolean field into a Boolean.
 */
package app.ui;

public final class LoadSuccessGetter1 extends PropertyReference {
    public static final LoadSuccessGetter1 INSTANCE = new LoadSuccessGetter1();

    public LoadSuccessGetter1() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((OrderSubmitState) obj).loadSuccess);
    }
}
