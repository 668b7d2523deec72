/*
 * Singleton reference to OrderSubmitState.moveToast, typed as String by its descriptor; get casts
 * the argument and returns the field.
 */
package app.ui;

public final class MoveToastProperty extends StatePropertyReference {

    public static final MoveToastProperty INSTANCE = new MoveToastProperty();

    public MoveToastProperty() {
        super(OrderSubmitState.class, "moveToast", "getMoveToast()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).moveToast;
    }
}
