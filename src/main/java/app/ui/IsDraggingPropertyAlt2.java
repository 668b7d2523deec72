/*
 * Single-instance property reference reading PhotoState.isDragging. get casts the given object to
 * PhotoState and returns the boxed flag.
 */
package app.ui;

public final class IsDraggingPropertyAlt2 extends PropertyReferenceBase {
    public static final IsDraggingPropertyAlt2 INSTANCE = new IsDraggingPropertyAlt2();

    public IsDraggingPropertyAlt2() {
        super(PhotoState.class, "isDragging", "isDragging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isDragging;
    }
}
