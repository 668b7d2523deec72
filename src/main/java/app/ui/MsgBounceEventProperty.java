/*
 * Kotlin property reference to ScrollToVMState's msgBounceEvent field, shared through INSTANCE;
 * get reads that field from the object it is given.
 */
package app.ui;

public final class MsgBounceEventProperty extends PropertyReferenceBase {
    public static final MsgBounceEventProperty INSTANCE = new MsgBounceEventProperty();

    public MsgBounceEventProperty() {
        // Supplies the owner class, property name and JVM getter signature, whose return type is
        // kotlin.Pair, with flags 0.
        super(ScrollToVMState.class, "msgBounceEvent", "getMsgBounceEvent()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a ScrollToVMState throws ClassCastException.
        return ((ScrollToVMState) obj).msgBounceEvent;
    }
}
