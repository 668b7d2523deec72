/*
 * Singleton reference to OrderSubmitState.moveToast with a String getter descriptor; get casts its
 * argument and returns that field.
 */
package app.ui;

public final class MoveToastProperty2 extends StatePropertyReference {

    public static final MoveToastProperty2 INSTANCE = new MoveToastProperty2();

    public MoveToastProperty2() {
        super(OrderSubmitState.class, "moveToast", "getMoveToast()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).moveToast;
    }
}
