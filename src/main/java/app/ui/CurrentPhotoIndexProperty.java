/*
 * A property reference object that reads currentPhotoIndex from a PhotoState receiver. The
 * constructor records the owner class, the property name and an int-returning getter signature.
 */
package app.ui;

public final class CurrentPhotoIndexProperty extends PropertyAccessor {
    public static final CurrentPhotoIndexProperty INSTANCE = new CurrentPhotoIndexProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PhotoState) receiver).currentPhotoIndex;
    }

    public CurrentPhotoIndexProperty() {
        super(PhotoState.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
    }
}
