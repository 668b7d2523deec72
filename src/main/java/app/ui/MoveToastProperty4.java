/*
 * Singleton reference to OrderSubmitState.moveToast, declared with a String getter; get casts the
 * given object and returns that field.
 */
package app.ui;

public final class MoveToastProperty4 extends StatePropertyReference {

    public static final MoveToastProperty4 INSTANCE = new MoveToastProperty4();

    public MoveToastProperty4() {
        super(OrderSubmitState.class, "moveToast", "getMoveToast()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).moveToast;
    }
}
