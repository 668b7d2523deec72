/*
 * Gives reflective property access to the adapterList field of OrderSubmitState; the shared
 * INSTANCE reads that field straight from a cast receiver.
 */
package app.ui;

public final class AdapterListProperty extends PropertyReference3 {
    public static final AdapterListProperty INSTANCE = new AdapterListProperty();

    public AdapterListProperty() {
        super(OrderSubmitState.class, "adapterList", "getAdapterList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not an OrderSubmitState throws ClassCastException here.
        return ((OrderSubmitState) obj).adapterList;
    }
}
