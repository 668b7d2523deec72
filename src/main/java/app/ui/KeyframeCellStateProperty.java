/*
 * Kotlin property reference to KeyframeState.keyframeCellState. Its get casts the argument, so
 * passing any other type throws ClassCastException.
 */
package app.ui;

public final class KeyframeCellStateProperty extends PropertyReferenceBase {
    public static final KeyframeCellStateProperty INSTANCE = new KeyframeCellStateProperty();

    @Override
    public final Object get(Object state) {
        return ((KeyframeState) state).keyframeCellState;
    }

    public KeyframeCellStateProperty() {
        super(KeyframeState.class, "keyframeCellState", "getKeyframeCellState()Ljava/util/List;", 0);
    }
}
