/*
 * Property reference to ListState12's Boolean payReady field; get casts its argument to
 * ListState12 and may return null.
 */
package app.ui;

public final class PayReadyProperty extends PropertyReference {
    public static final PayReadyProperty INSTANCE = new PayReadyProperty();

    public PayReadyProperty() {
        super(ListState12.class, "payReady", "getPayReady()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState12) obj).payReady;
    }
}
