/*
 * Singleton reference to OrderSubmitState.moveCpfToTopPart, whose descriptor types the getter as
 * Object; get casts the argument and returns the field unchanged.
 */
package app.ui;

public final class MoveCpfToTopPartProperty extends StatePropertyReference {

    public static final MoveCpfToTopPartProperty INSTANCE = new MoveCpfToTopPartProperty();

    public MoveCpfToTopPartProperty() {
        super(OrderSubmitState.class, "moveCpfToTopPart", "getMoveCpfToTopPart()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).moveCpfToTopPart;
    }
}
