/*
 * Singleton property reference to DismissState.finishExpandEvent, whose signature declares an
 * AssemEvent return type. get reads the field straight off the receiver, so any argument that is
 * not a DismissState throws ClassCastException.
 */
package app.ui;

public final class FinishExpandEventProperty extends PropertyReference {

    public static final FinishExpandEventProperty INSTANCE;

    public FinishExpandEventProperty() {
        super(DismissState.class, "finishExpandEvent", "getFinishExpandEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DismissState) obj).finishExpandEvent;
    }

    static {
        FinishExpandEventProperty property = new FinishExpandEventProperty();
        INSTANCE = property;
    }
}
