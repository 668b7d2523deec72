/*
 * Singleton getter reference for PhotoState's isDragging flag; get casts its argument to
 * PhotoState and returns the flag boxed.
 */
package app.ui;

public final class IsDraggingProperty extends PropertyGetterReference {
    public static final IsDraggingProperty INSTANCE = new IsDraggingProperty();

    public IsDraggingProperty() {
        super(PhotoState.class, "isDragging", "isDragging()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).isDragging;
    }
}
