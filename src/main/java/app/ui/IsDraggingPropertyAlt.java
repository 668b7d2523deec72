/*
 * Kotlin-style property reference for the isDragging flag of PhotoState. get throws
 * ClassCastException for any other type.
 */
package app.ui;

public final class IsDraggingPropertyAlt extends PropertyReferenceBase {
    public static final IsDraggingPropertyAlt INSTANCE = new IsDraggingPropertyAlt();

    public IsDraggingPropertyAlt() {
        super(PhotoState.class, "isDragging", "isDragging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isDragging;
    }
}
