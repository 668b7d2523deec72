/*
 * Property reference that reads the cursorVisible field of an EditToolbarModel, shared through
 * INSTANCE.
 */
package app.ui;

public final class CursorVisibleProperty extends PropertyReferenceImpl {
    public static final CursorVisibleProperty INSTANCE = new CursorVisibleProperty();

    public CursorVisibleProperty() {
        super(EditToolbarModel.class, "cursorVisible", "getCursorVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An unchecked cast: a non-model argument throws ClassCastException.
        return ((EditToolbarModel) obj).cursorVisible;
    }
}
