/*
 * Property reference that reads the input Pair field of a ContentState2 object, shared through
 * INSTANCE.
 */
package app.ui;

public final class InputPairGetter extends PropertyAccessorReference {
    public static final InputPairGetter INSTANCE = new InputPairGetter();

    public InputPairGetter() {
        super(ContentState2.class, "input", "getInput()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((ContentState2) o).input;
    }
}
