/*
 * Property reference to PhotoState.isDragging. get casts its argument to PhotoState and returns
 * the flag as an Object.
 */
package app.ui;

public final class IsDraggingProperty2 extends PropertyReferenceBase {
    public static final IsDraggingProperty2 INSTANCE = new IsDraggingProperty2();

    public IsDraggingProperty2() {
        super(PhotoState.class, "isDragging", "isDragging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isDragging;
    }
}
