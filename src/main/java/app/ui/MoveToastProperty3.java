/*
 * Singleton reference to the moveToast field of OrderSubmitState, String-typed by descriptor; get
 * casts the argument and returns it.
 */
package app.ui;

public final class MoveToastProperty3 extends StatePropertyReference {

    public static final MoveToastProperty3 INSTANCE = new MoveToastProperty3();

    public MoveToastProperty3() {
        super(OrderSubmitState.class, "moveToast", "getMoveToast()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).moveToast;
    }
}
