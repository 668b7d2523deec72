/*
 * Singleton reference to OrderSubmitState.moveCpfToTopPart with an Object-typed getter descriptor;
 * get casts its argument to OrderSubmitState and returns that field.
 */
package app.ui;

public final class MoveCpfToTopPartProperty2 extends StatePropertyReference {

    public static final MoveCpfToTopPartProperty2 INSTANCE = new MoveCpfToTopPartProperty2();

    public MoveCpfToTopPartProperty2() {
        super(OrderSubmitState.class, "moveCpfToTopPart", "getMoveCpfToTopPart()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).moveCpfToTopPart;
    }
}
