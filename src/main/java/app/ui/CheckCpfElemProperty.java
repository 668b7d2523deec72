/*
 * Singleton property reference to the boolean checkCpfElem of OrderSubmitState. Its get reads the
 * field straight off the state passed in.
 */
package app.ui;

public final class CheckCpfElemProperty extends StatePropertyReference {
    public static final CheckCpfElemProperty INSTANCE = new CheckCpfElemProperty();

    public CheckCpfElemProperty() {
        super(OrderSubmitState.class, "checkCpfElem", "getCheckCpfElem()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).checkCpfElem;
    }
}
