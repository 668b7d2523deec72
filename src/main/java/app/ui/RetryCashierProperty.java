/*
 * Singleton property reference to retryCashier of OrderSubmitState, typed as Object. Its get reads
 * the field directly.
 */
package app.ui;

public final class RetryCashierProperty extends StatePropertyReference {
    public static final RetryCashierProperty INSTANCE = new RetryCashierProperty();

    public RetryCashierProperty() {
        super(OrderSubmitState.class, "retryCashier", "getRetryCashier()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).retryCashier;
    }
}
