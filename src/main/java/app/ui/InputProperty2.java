/*
 * Singleton property reference for RoomStateModel's input. get casts its argument to
 * RoomStateModel and returns that model's input field directly.
 */
package app.ui;

public final class InputProperty2 extends ReflectedProperty {
    public static final InputProperty2 INSTANCE = new InputProperty2();

    public InputProperty2() {
        super(RoomStateModel.class, "input", "getInput()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RoomStateModel) obj).input;
    }
}
