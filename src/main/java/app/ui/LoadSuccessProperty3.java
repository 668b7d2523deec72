/*
 * Singleton reference to OrderSubmitState.loadSuccess with a boolean getter descriptor; get casts
 * its argument to OrderSubmitState and returns loadSuccess.
 */
package app.ui;

public final class LoadSuccessProperty3 extends StatePropertyReference {

    public static final LoadSuccessProperty3 INSTANCE = new LoadSuccessProperty3();

    public LoadSuccessProperty3() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).loadSuccess;
    }
}
