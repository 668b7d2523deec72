/*
 * Shared property reference that reads input from a RoomStateModel; get casts its receiver, so
 * other types throw ClassCastException.
 */
package app.ui;

public final class InputAccessor extends _18oh {
    public static final InputAccessor INSTANCE = new InputAccessor();

    public InputAccessor() {
        super(RoomStateModel.class, "input", "getInput()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((RoomStateModel) receiver).input;
    }
}
